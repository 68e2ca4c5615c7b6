/*
 * Shows one invoice title so it can be added, viewed, edited or deleted, as either a personal or a
 * company title. With no invoice it opens straight into a blank form with the submit button. With
 * an invoice, initData fills the fields read-only, and the toolbar "编辑" button switches to edit
 * mode, where the same toolbar slot becomes a delete button. On submit, validateSubmit checks the
 * fields and fills the shared map field, which addInvoice or updateInvoice then sends. Every
 * successful add, update or delete posts RefreshInvoiceEvent and closes the screen, and in
 * read-only mode the visible layout can be saved as an image.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshInvoiceEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.Invoice;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.ScreenShotTool;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.ZToolbar;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑发票
 */
public class MyInvoiceEditActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_com)
    RadioButton rbCom;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_com_addr)
    EditText etComAddr;
    @BindView(R.id.et_com_phone)
    EditText etComPhone;
    @BindView(R.id.et_com_bank_name)
    EditText etComBankName;
    @BindView(R.id.et_com_bank_no)
    EditText etComBankNo;
    @BindView(R.id.ly_com)
    LinearLayout lyCom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ly_choose_type)
    LinearLayout lyChooseType;
    @BindView(R.id.btn_save_local)
    Button btnSaveLocal;
    @BindView(R.id.ly_save)
    LinearLayout lySave;


    /**
     * Passing a null invoice opens the add form, and a non-null one opens it read-only; the
     * invoice travels as a Parcelable extra under the key "invoice".
     */
    public static void go(Context context, Invoice invoice) {
        Intent intent = new Intent(context, MyInvoiceEditActivity.class);
        intent.putExtra("invoice", invoice);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // initView and initData both branch on this field, so it has to be read before they run.
        invoice = getIntent().getParcelableExtra("invoice");
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        // A null invoice means adding, so the type chooser and submit button stay as the layout
        // defines them.
        if (invoice == null) {
            ztoolbar.showTitleBlack("新增发票");
        } else {
            ztoolbar.showTitleBlack("发票管理");
            lyChooseType.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            // Type 1 shows as personal; any other value shows as company, for example 2.
            tvType.setText(invoice.getInvoicetype() == 1 ? "个人" : "企业");
            // In view mode submit is hidden and only the save-as-image button is offered.
            btnSubmit.setVisibility(View.GONE);
            btnSaveLocal.setVisibility(View.VISIBLE);
            // showEditMode calls showRightTextButton again, turning this slot into the delete
            // button.
            ztoolbar.showRightTextButton("编辑", R.color.black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditMode();
                }
            });
        }
    }


    /**
     * Reached only from the toolbar button set when invoice is non-null, so invoice is never null
     * here.
     */
    private void showEditMode() {
        setEnable(true);
        Utils.showSoftInput(etName);
        // Puts the cursor after the existing title text.
        etName.setSelection(etName.getText().toString().length());
        btnSaveLocal.setVisibility(View.GONE);
        btnSubmit.setText("保存");
        btnSubmit.setVisibility(View.VISIBLE);
        lyChooseType.setVisibility(View.VISIBLE);
        // Checks the radio button that matches the stored type, so validateSubmit and the
        // invoicetype value in the map see the right type. A programmatic setChecked does not fire
        // the click handler, so lyCom keeps the visibility initData gave it.
        if (invoice.getInvoicetype() == 1) {
            rbPersonal.setChecked(true);
        } else {
            rbCom.setChecked(true);
        }
        tvType.setVisibility(View.GONE);
        ztoolbar.showRightTextButton("删除", R.color.black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard before the confirm dialog; deletion runs only from the
                // dialog's right button.
                Utils.hideSoftInput(etName);
                DialogUtils.showAlert(mContext, "是否删除?", new DialogUtils.SingleDialogListener() {
                    @Override
                    public void rightPress(DialogInterface dialog) {
                        deleteInvoice();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        if (invoice != null) {
            // Fields start disabled and are enabled only by showEditMode.
            setEnable(false);
            int invoicetype = invoice.getInvoicetype();
            etName.setText(invoice.getInvoicename());
            // A personal title (type 1) hides the company block and fills only the title. Any
            // other type shows the block and fills all six fields, with the phone included.
            if (invoicetype == 1) {
                lyCom.setVisibility(View.GONE);
            } else {
                lyCom.setVisibility(View.VISIBLE);
                etName.setText(invoice.getInvoicename());
                etNo.setText(invoice.getInvoiceparagraph());
                etComAddr.setText(invoice.getCompanyaddress());
                etComPhone.setText(invoice.getTelphone());
                etComBankName.setText(invoice.getDepositbank());
                etComBankNo.setText(invoice.getBankcount());
            }
        }
    }

    /**
     * Toggles only the six text fields; the radio buttons are not disabled but hidden through
     * lyChooseType instead.
     */
    private void setEnable(boolean enable) {
        etName.setEnabled(enable);
        etNo.setEnabled(enable);
        etComAddr.setEnabled(enable);
        etComPhone.setEnabled(enable);
        etComBankName.setEnabled(enable);
        etComBankNo.setEnabled(enable);
    }

    /**
     * Both radio buttons land here, and the view id picks which one was tapped. Switching to
     * personal only hides the company fields without clearing them; validateSubmit ignores them
     * while rbCom is unchecked.
     */
    @OnClick({R.id.rb_personal, R.id.rb_com})
    void typeClick(View v) {
        if (v.getId() == R.id.rb_personal) {
            lyCom.setVisibility(View.GONE);
        } else {
            lyCom.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_submit)
    void submitClick() {
        // validateSubmit must succeed first, because it builds the map that addInvoice and
        // updateInvoice send.
        if (validateSubmit()) {
            Utils.hideSoftInput(etName);
            // An existing invoice means update, and none means add.
            if (invoice != null) {
                updateInvoice();
            } else {
                addInvoice();
            }
        }
    }

    @OnClick(R.id.btn_save_local)
    void savePicClick() {
        // Captures lySave as an image file; a null path means the capture failed.
        String path = ScreenShotTool.savePic(lySave);
        if (path == null) {
            ToUtils.show("保存失败");
            return;
        }
        // Asks the media scanner to index the new file so it appears in the gallery.
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        ToUtils.show("已保存至相册" + path);
    }

    /**
     * Request parameters, rebuilt on each successful validateSubmit and null before the first one.
     */
    private HashMap<String, String> map;
    /**
     * Null in add mode, and set from the launching intent in edit mode.
     */
    private Invoice invoice;

    /**
     * Only success is handled here: it shows a toast, posts RefreshInvoiceEvent so the list screen
     * reloads, and closes this screen.
     */
    private void addInvoice() {
        HttpHelper.getApi().addInvoice(map).compose(RxSchedulers.<Empty>io2Main(MyInvoiceEditActivity.this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("保存成功");
                        EventBus.getDefault().post(new RefreshInvoiceEvent());
                        finish();
                    }
                });
    }

    /**
     * Deletes by the invoice id alone and sends no map; it finishes the same way as addInvoice.
     */
    private void deleteInvoice() {
        HttpHelper.getApi().deleteInvoice(invoice.getId()).compose(RxSchedulers.<Empty>io2Main(MyInvoiceEditActivity.this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("删除成功");
                        EventBus.getDefault().post(new RefreshInvoiceEvent());
                        finish();
                    }
                });
    }
    /**
     * Sends the same map as addInvoice, which also carries invoiceId because validateSubmit adds
     * it when invoice is set.
     */
    private void updateInvoice() {
        HttpHelper.getApi().updateInvoice(map).compose(RxSchedulers.<Empty>io2Main(MyInvoiceEditActivity.this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("修改成功");
                        EventBus.getDefault().post(new RefreshInvoiceEvent());
                        finish();
                    }
                });
    }


    /**
     * The title is always required. For a company, the tax number, address, bank name and bank
     * account are also required, and the phone is optional. The first empty field gets a toast and
     * focus and returns false, leaving map as it was. Example: a new company entry with an empty
     * phone yields six keys (title, type "2", tax number, address, bank, account); editing one
     * adds invoiceId for seven.
     */
    private boolean validateSubmit() {
        String name = etName.getText().toString(); //抬头
        String no = etNo.getText().toString(); //税号
        String addr = etComAddr.getText().toString(); //企业注册地址
        String bankName = etComBankName.getText().toString(); //企业开户行
        String bankNo = etComBankNo.getText().toString(); //企业银行账号
        String phone = etComPhone.getText().toString(); //企业联系电话

        if (TextUtils.isEmpty(name)) {
            ToUtils.show("请输入抬头名称");
            etName.requestFocus();
            return false;
        }
        if (rbCom.isChecked()) {
            if (TextUtils.isEmpty(no)) {
                ToUtils.show("请输入税号");
                etNo.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(addr)) {
                ToUtils.show("请输入企业注册地址");
                etComAddr.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(bankName)) {
                ToUtils.show("请输入企业开户行");
                etComBankName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(bankNo)) {
                ToUtils.show("请输入企业银行账号");
                etComBankNo.requestFocus();
                return false;
            }
        }

        map = new HashMap<>();
        map.put("invoicename", name);
        // Sends "1" when personal is checked and "2" otherwise.
        map.put("invoicetype", rbPersonal.isChecked() ? "1" : "2");
        if (rbCom.isChecked()) {
            map.put("invoiceparagraph", no);
            map.put("companyaddress", addr);
            map.put("depositbank", bankName);
            map.put("bankcount", bankNo);
            // The phone is sent only when it was typed.
            if (!TextUtils.isEmpty(phone)) {
                map.put("telphone", phone);
            }
        }
        if (invoice != null){
            // The id is sent as its decimal string.
            map.put("invoiceId", ""+invoice.getId());
        }
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invoice_edit;
    }
}
