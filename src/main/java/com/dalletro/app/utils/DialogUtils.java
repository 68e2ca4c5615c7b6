/*
 * Shows the app's AlertDialogs and routes their buttons to small listener interfaces declared at
 * the end of the class. Every listener is dereferenced when a button or item is pressed, so a null
 * listener fails only at that point. The invite-code dialog swaps in its own button click
 * listeners after show(). The four cause pickers share showCause, which reports the chosen text
 * rather than its index.
 */
package com.dalletro.app.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalletro.app.listener.BindInviteCodeListener;

/**
 * <p>描述：对话框 <p>
 * The alert and cause dialogs close themselves when a button or a cause is pressed, then call the
 * listener. The invite-code dialog stays open: its listener gets the dialog and closes it.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 提示框：左右两个按钮
     */
    public static void showAlert(Context context, String msg, String leftText, String rightText,
                                 boolean cancelable, final BaseDialogListener listener) {
        // leftText becomes the negative button and rightText the positive one; with cancelable
        // false, back and outside touches do nothing, so only a button closes it.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.leftPress(dialog);
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rightPress(dialog);
                    }
                })
                .show();
    }

    /**
     * 确认框：“取消”只关闭，“确定”回调
     */
    public static void showAlert(Context context, String msg, final SingleDialogListener listener) {
        // Only the positive button reaches the listener: the negative button has no listener and
        // just closes, as does back, with no callback.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rightPress(dialog);
                    }
                })
                .show();
    }

    /**
     * 登录失效提示，只能去登录
     */
    public static void showLoginOutDialog(Context context, final SingleDialogListener listener) {
        // Not cancelable and with a single button, so the re-login button is the only way to close
        // it, and it always calls the listener.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您的登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rightPress(dialog);
                    }
                })
                .show();
    }

    /**
     * 填写邀请码：“确定”交出输入的邀请码，“没有邀请码”不绑定；对话框由监听者关闭
     */
    public static void showBindInviteDialog(Context context, final BindInviteCodeListener listener) {
        // The input is built in code and wrapped in a FrameLayout so that its padding (20dp on the
        // sides, 10dp on top) insets the field from the dialog's edges.
        final EditText etCode = new EditText(context);
        etCode.setHint("请输入邀请码");
        etCode.setSingleLine();
        etCode.setInputType(InputType.TYPE_CLASS_TEXT);
        FrameLayout layout = new FrameLayout(context);
        // At a system density of 3.0 this gives 60px.
        int padding = PixelUtils.dp2px(20);
        layout.setPadding(padding, PixelUtils.dp2px(10), padding, 0);
        layout.addView(etCode);

        // The buttons get null listeners here and real ones after show(), because getButton has
        // buttons to return only once the dialog is shown. A View.OnClickListener set on the
        // button replaces the dialog's own handler, so pressing it does not dismiss.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("填写邀请码")
                .setView(layout)
                .setCancelable(false)
                .setNegativeButton("没有邀请码", null)
                .setPositiveButton("确定", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.noBindInviteCode(dialog);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so "  AB12 " gives "AB12" and blank input gives an empty
                // string; any check on the code is left to the listener.
                listener.bindInviteCode(etCode.getText().toString().trim(), dialog);
            }
        });
    }

    /**
     * 取消订单原因
     */
    public static void showCancelOrderCause(Context context, ChooseCauseDialogListener listener) {
        // Each of these methods only picks a title and a fixed list of causes; the last entry of
        // every list is the catch-all "其他原因".
        showCause(context, "请选择取消订单的原因",
                new String[]{"我不想买了", "信息填写错误，重新拍", "卖家缺货", "付款遇到问题", "拍错了", "其他原因"}, listener);
    }

    /**
     * 退款原因
     */
    public static void showRefundCause(Context context, ChooseCauseDialogListener listener) {
        showCause(context, "请选择退款原因",
                new String[]{"不想要了", "拍错/多拍", "卖家发货太慢", "协商一致退款", "其他原因"}, listener);
    }

    /**
     * 退货原因
     */
    public static void showReturnGoodsCause(Context context, ChooseCauseDialogListener listener) {
        showCause(context, "请选择退货原因",
                new String[]{"七天无理由退货", "质量问题", "商品与描述不符", "收到商品破损", "卖家发错货", "其他原因"}, listener);
    }

    /**
     * 换货原因
     */
    public static void showChangeCause(Context context, ChooseCauseDialogListener listener) {
        showCause(context, "请选择换货原因",
                new String[]{"规格/型号不合适", "质量问题", "收到商品破损", "卖家发错货", "其他原因"}, listener);
    }

    /**
     * Uses an item list instead of buttons: tapping an item closes the dialog and reports that
     * item's text. For example, which = 2 in the cancel-order list gives "卖家缺货". The negative
     * button and back close it without a callback.
     */
    private static void showCause(Context context, String title, final String[] causes,
                                  final ChooseCauseDialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(causes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // causes is the same array handed to setItems, so which always indexes
                        // inside it.
                        listener.chooseCause(causes[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Used by both the confirm dialog and the re-login dialog; the dialog is passed so the
     * listener can close or inspect it.
     */
    public interface SingleDialogListener {
        void rightPress(DialogInterface dialog);
    }

    public interface BaseDialogListener {
        void leftPress(DialogInterface dialog);

        void rightPress(DialogInterface dialog);
    }

    /**
     * Receives the chosen cause text, never its position.
     */
    public interface ChooseCauseDialogListener {
        void chooseCause(String cause);
    }
}
