/*
 * Shows the given user's profile card. go passes a UserInfo through the Intent as a Parcelable,
 * and init reads it back. showData then fills the avatar, name, member tag and invite code, and
 * renders a QR bitmap whose content carries the invite code.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.model.UserInfo;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.QRCodeTool;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.ZToolbar;

/**
 * 个人二维码
 */
public class MyQRCodeActivity extends BaseActivity {
    ZToolbar ztoolbar;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvVipTag;
    RelativeLayout rly;
    ImageView ivQrcode;
    TextView tvInviteCode;
    private UserInfo userInfo;

    public static void go(Context context,UserInfo userInfo) {
        Intent intent = new Intent(context, MyQRCodeActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    public void initData() {
        showData();
    }

    private void showData() {
        // A missing extra leaves every view at its layout default, and nothing is loaded.
        if (userInfo!=null){
            ImageLoader.getInstance().load(userInfo.getPhoto_tx())
                    .error(R.drawable.ic_home_menu_default)
                    .circle()
                    .crossFade()
                    .into(ivAvatar);
            // The QR content is a fixed web address with the invitation code appended as its code
            // query parameter.
            makeQRCode("http://register.example/register.html?code=" + userInfo.getInvitation_code());
            tvName.setText(userInfo.getNickname());
            // Only the value 1 selects the first tag; 0 or any other value gets the second.
            if(userInfo.getIsCommon()==1){
                tvVipTag.setText("分销会员");
            }else{
                tvVipTag.setText("普通会员");
            }
            String code="邀请码:"+userInfo.getInvitation_code();
            tvInviteCode.setText(Utils.setTextViewHasColor(mContext, code, userInfo.getInvitation_code(),R.color.color_price));
        }
    }

    /**
     * 生成二维码，展示在图片框内
     * @param url 二维码内容
     */
    private void makeQRCode(String url) {
        // Square side in pixels is the screen width less 66dp. For example, a 1080px screen where
        // dp2px scales by density 3 gives 1080 - 198 = 882.
        int qrcodeWidth=PixelUtils.getScreenWidth(this)-PixelUtils.dp2px(66) ;
        QRCodeTool qrCode = new QRCodeTool(qrcodeWidth, qrcodeWidth);
        try {
            //生成二维码图片
            Bitmap bitmap = qrCode.bitmap(url);
            //将图片设置到二维码展示框中
            ivQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            // A failed encode is only logged, and the QR image view stays empty.
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("我的二维码");
    }
}
