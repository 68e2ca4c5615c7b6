/*
 * Shows the user's identity verification status and, when allowed, collects a real name, an ID
 * number and two ID card photos for submission. initData fetches AuthInfo, and showData switches
 * the layout on its i_verify code. A photo tap records the slot in uploadType and opens a
 * single-image picker. The chosen file then passes through compressImage, getTokenAndUpload and
 * uploadToQiniu, which store the returned hash in frontPath or backPath. submitModify sends both
 * hashes with the typed fields once validateSubmit passes, then posts a refresh event and closes.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.ApiException;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.BaseResponse;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AuthInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.QnToken;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yjz.imageSelector.ImageSelector;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity {

    /**
     * Request code for the image picker; onActivityResult acts only on this value.
     */
    private final static int REQUEST_CODE = 1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context, start
     * this screen.
     */
    public static void go(Context context) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.ztoolbar)
    ZToolbar zToolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.iv_upload_front)
    TextView ivUploadFront;
    @BindView(R.id.iv_upload_back)
    TextView ivUploadBack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ly_service)
    LinearLayout lyService;
    @BindView(R.id.ly_auth)
    LinearLayout lyAuth;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.ly_auth_pass)
    LinearLayout lyAuthPass;
    @BindView(R.id.tv_auth_desc)
    TextView tvAuthDesc;

    /**
     * Last AuthInfo passed to showData; callPhone reads its service number from here.
     */
    private AuthInfo authInfo;
    /**
     * frontPath and backPath hold the hash returned by the upload, not a local file path.
     * validateSubmit requires both to be non-empty, and submitModify sends them as idcard_front
     * and idcard_reverse.
     */
    private String frontPath;
    private String backPath;
    /**
     * 0 means the front photo and 1 the back photo. It is set when the picker opens and read when
     * the upload starts, so a later tap does not change which slot a running upload fills.
     */
    private int uploadType;

    /**
     * Sets up the toolbar and the state view. The retry button reruns initData, so a failed load
     * can be repeated without leaving the screen.
     */
    @Override
    protected void initView() {
        zToolbar.showLeftBackButton();
        zToolbar.showTitle("实名认证");
        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name;
    }

    /**
     * Puts the state view into loading and requests AuthInfo, handing a successful result to
     * showData. Any failure reported by BaseObserver switches to the retry view instead.
     */
    @Override
    public void initData() {
        mStateView.showLoading();
        HttpHelper.getApi().getAuthInfo()
                .compose(RxSchedulers.<BaseResponse<AuthInfo>>io2Main(this))
                .subscribe(new BaseObserver<AuthInfo>() {
                    @Override
                    public void onSuccess(AuthInfo data) {
                        showData(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * Switches the layout on i_verify. 0 hides the service panel and leaves the input form as laid
     * out. 1 swaps the form for the read-only passed panel and hides submit. 2 shows the submitted
     * data read-only with a pending label. 3 shows a failed label and the submit button. Any other
     * value shows the content with no branch applied. In cases 1 to 3 the service panel is visible
     * only when getServiceTel is non-empty.
     */
    private void showData(AuthInfo data) {
        // A null payload is treated like a failed request, so the user gets the retry view.
        if (data == null) {
            mStateView.showRetry();
            return;
        }
        // Stored before the branches so callPhone can reach the service number afterwards.
        authInfo = data;
        mStateView.showContent();
        if (data.getI_verify() == 0) {//未认证
            lyService.setVisibility(View.GONE);
        } else if (data.getI_verify() == 1) {//通过
            lyService.setVisibility(TextUtils.isEmpty(data.getServiceTel()) ? View.GONE : View.VISIBLE);
            tvPhone.setText(data.getServiceTel());
            lyAuth.setVisibility(View.GONE);
            lyAuthPass.setVisibility(View.VISIBLE);
            tvName.setText(data.getTruename());
            tvCardNo.setText(data.getIdentity_num());
            btnSubmit.setVisibility(View.GONE);
        } else if (data.getI_verify() == 2) {//审核中
            zToolbar.showRightTextButton("审核中", R.color.color_authing, null);
            lyService.setVisibility(TextUtils.isEmpty(data.getServiceTel()) ? View.GONE : View.VISIBLE);
            // Hiding both upload triggers and the submit button keeps a pending application from
            // being changed on this screen.
            ivUploadBack.setVisibility(View.GONE);
            ivUploadFront.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            showInfo(data);
        } else if (data.getI_verify() == 3) {//不通过
            lyService.setVisibility(TextUtils.isEmpty(data.getServiceTel()) ? View.GONE : View.VISIBLE);
            tvPhone.setText(data.getServiceTel());
            zToolbar.showRightTextButton("未通过", R.color.color_price, null);
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the inputs from the stored application and turns off their focus so they cannot be
     * typed into. It then loads both stored card images and shows the cause text. It is called
     * only from the pending branch of showData.
     */
    private void showInfo(AuthInfo data) {
        etName.setText(data.getTruename());
        etCardNo.setText(data.getIdentity_num());
        etName.setFocusable(false);
        etCardNo.setFocusable(false);
        ImageLoader.getInstance().load(data.getIdcard_front()).crossFade().into(ivFront);
        ImageLoader.getInstance().load(data.getIdcard_reverse()).crossFade().into(ivBack);
        tvPhone.setText(data.getServiceTel());
        tvAuthDesc.setText(data.getCause());
    }

    /**
     * The two photo handlers differ only in the slot value, 0 or 1. The picker result arrives in
     * onActivityResult, which cannot tell the slots apart and relies on uploadType.
     */
    @OnClick(R.id.iv_upload_front)
    void upFront() {
        uploadType = 0;
        ImageSelector.builder()
                .setCrop(false)
                .setSingleMode(true)
                .start(mActivity, REQUEST_CODE);
    }

    @OnClick(R.id.iv_upload_back)
    void upBack() {
        uploadType = 1;
        ImageSelector.builder()
                .setCrop(false)
                .setSingleMode(true)
                .start(mActivity, REQUEST_CODE);
    }

    @OnClick(R.id.tv_phone)
    void callPhone() {
        Utils.callPhone(mContext, authInfo.getServiceTel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent is ignored, so both slots keep their current
        // hashes.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The picker runs in single mode, so only the first returned path is used.
                    ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                    compressImage(imagePaths.get(0));
                    break;
            }
        }
    }

    /**
     * ignoreBy(200) makes Luban skip compression for files under 200 KB. A failed compression
     * leaves the slot unchanged and shows a message.
     */
    private void compressImage(String path) {
        Luban.with(mContext)
                .load(path)
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, or the original when it is under the size limit,
                        // goes on to the token request and upload.
                        getTokenAndUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToUtils.show(ApiException.handlerException(e).getMsg());
                    }
                }).launch();
    }

    /**
     * Wraps one Qiniu upload in an Observable. It emits the hash from the JSON reply and
     * completes, or it errors with an ApiException carrying the status code and error text. put
     * runs inside subscribe, so nothing is sent until the chain subscribes. Each call builds a new
     * UploadManager, and no key is passed.
     */
    private Observable uploadToQiniu(final String path, final String token) {
        final UploadManager uploadManager = new UploadManager();

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                uploadManager.put(path, null, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            String hash = response.optString("hash");
                            e.onNext(hash);
                            e.onComplete();
                        } else {
                            e.onError(new ApiException(info.statusCode, info.error));
                        }
                    }
                }, null);
            }
        });

    }


    /**
     * The token request must finish first because the upload needs its upToken. A failure in
     * either step reaches the error consumer as a toast. The success value is the upload hash.
     */
    private void getTokenAndUpload(final File file) {
        // Example: tap front (uploadType 0), then tap back before this upload ends. type stays 0,
        // so the hash still lands in frontPath and the front preview.
        final int type = uploadType;
        HttpHelper.getApi().getQiniuCardToken()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResponse<QnToken>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse<QnToken> response) throws Exception {
                        return uploadToQiniu(file.getPath(), response.getData().getUpToken());
                    }
                })
                .compose(RxSchedulers.<String>io2Main(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String hash) throws Exception {
                        // Slot 0 fills frontPath and the front preview; any other value fills the
                        // back.
                        if (type == 0) {
                            frontPath = hash;
                            ImageLoader.getInstance().load(file).crossFade().into(ivFront);
                        } else {
                            ImageLoader.getInstance().load(file).crossFade().into(ivBack);
                            backPath = hash;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToUtils.show(ApiException.handlerException(throwable).getMsg());
                    }
                });
    }


    /**
     * Runs only after validateSubmit passes. It hides the keyboard, then posts both text fields,
     * both hashes and a fixed typeId of "1". On success, a RefreshUserEvent is posted on the
     * default EventBus and the screen closes. Failures are handled by ProgressObserver, since
     * onFailure is not overridden.
     */
    @OnClick(R.id.btn_submit)
    void submitModify() {
        if (validateSubmit()) {
            hideSoftInput(this);
            String realName = etName.getText().toString();
            String cardNo = etCardNo.getText().toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("trueName", realName);
            params.put("idCardNum", cardNo);
            params.put("idcard_front", frontPath);
            params.put("idcard_reverse", backPath);
            params.put("typeId", "1");
            HttpHelper.getApi().realNameAuth(params)
                    .compose(RxSchedulers.<BaseResponse<Empty>>io2Main(this))
                    .subscribe(new ProgressObserver<Empty>(mContext) {
                        @Override
                        public void onSuccess(Empty data) {
                            ToUtils.show("提交成功,请等待审核");
                            EventBus.getDefault().post(new RefreshUserEvent());
                            finish();
                        }
                    });
        }
    }

    /**
     * Checks the name, the ID number, the front hash and the back hash, in that order. It stops at
     * the first empty one and shows its message; only the two text fields also receive focus.
     * Example: name filled, number empty → shows the ID number prompt, focuses etCardNo and
     * returns false without checking the photos.
     */
    private boolean validateSubmit() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToUtils.show("请输入姓名");
            etName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etCardNo.getText().toString())) {
            ToUtils.show("请输入身份证号");
            etCardNo.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(frontPath)) {
            ToUtils.show("请上传身份证正面照片");
            return false;
        }
        if (TextUtils.isEmpty(backPath)) {
            ToUtils.show("请上传身份证反面照片");
            return false;
        }
        return true;
    }

}
