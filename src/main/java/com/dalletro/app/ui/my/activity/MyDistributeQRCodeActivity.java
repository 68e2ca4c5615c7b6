/*
 * Shows an invitation page for the DistributeInfo passed in the Intent. The invitation code is
 * shown as text and encoded in a square QR image sized to the screen, and the role label is hidden
 * unless the user role contains "BUSINESS". The toolbar's share button saves a screenshot of the
 * scroll view to a file and, only if that succeeds, opens a share panel with that image. init must
 * read the extra before initData calls showData, and share results that return through
 * onActivityResult are passed on to UMShareAPI.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.model.DistributeInfo;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.QRCodeTool;
import com.dalletro.app.utils.ScreenShotTool;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 邀请二维码
 */

public class MyDistributeQRCodeActivity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvInvitationCode;
    ImageView ivQrcode;
    TextView tvRole;
    LinearLayout rlyContent;
    ScrollView scrollView;
    //当前页面信息
    private DistributeInfo info;

    /**
     * Path of the screenshot file, set by the share click and read by share(); null means saving
     * failed.
     */
    private String path;

    /**
     * The info is read back with getParcelableExtra, so it travels as a Parcelable extra.
     */
    public static void go(Context context, DistributeInfo info) {
        Intent intent = new Intent(context, MyDistributeQRCodeActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_distribute_qrcode;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void init() {
        super.init();
        // Null when the screen is started without the extra, in which case showData does nothing.
        info = getIntent().getParcelableExtra("info");
    }

    @Override
    protected void initView() {

        ztoolbar.showLeftButtonBlack();
        ztoolbar.showTitleBlack("邀请好友");
        ztoolbar.setColor(R.color.white);
        ztoolbar.showRightImageButton(R.drawable.ic_dd_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                path = ScreenShotTool.savePic(scrollView);
                // A new screenshot is taken on every click, so the shared image matches the page
                // at that moment; on null it returns before share() reads path.
                if (path == null) {
                    ToUtils.show("保存失败");
                    return;
                }
                share();
            }
        });
    }

    @Override
    public void initData() {
        //展示页面上的相关数据
        showData();
    }

    private void showData() {
        if (info != null) {
            // The invitation code is appended as the code query parameter, and this whole string
            // is what the QR image encodes.
            String qrcodeUrl = "http://portal.example/register.html?code=" + info.getInvitation_code();
            makeQRCode(qrcodeUrl);

            // contains is case-sensitive, so a role containing "BUSINESS" keeps the label and
            // "business" hides it; this method only ever hides the label.
            if (!info.getUserrole().contains("BUSINESS")) {
                tvRole.setVisibility(View.GONE);
            }

            tvInvitationCode.setText(info.getInvitation_code());
        }
    }

    private void makeQRCode(String qrcodeUrl) {
        //创建二维码
        int pixelSize = PixelUtils.getScreenWidth(this) - PixelUtils.dp2px(66);
        // The square side is the screen width minus 66dp in pixels; for example, a 1080px-wide
        // screen at density 3 gives 1080 − 198 = 882px per side.
        QRCodeTool qrCodeTool = new QRCodeTool(pixelSize, pixelSize);
        Bitmap bitmap;
        try {
            // If encoding throws, the stack trace is printed and the image view keeps whatever it
            // showed before.
            bitmap = qrCodeTool.bitmap(qrcodeUrl);
            ivQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void share() {

        // path is not null here because the click handler returns before calling share() when
        // saving failed.
        UMImage image = new UMImage(this, new File(path));//本地文件
        // The thumbnail comes from a bundled drawable, not from the screenshot.
        image.setThumb(new UMImage(this, R.drawable.ic_logo_share));

        // Only the four platforms in setDisplayList appear in the panel. Of the callbacks, only
        // onResult gives the user feedback; start, error and cancel do nothing.
        new ShareAction(mActivity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .open();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the share SDK finish platform flows that come back through
        // activity results and then run its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
