/*
 * Collects the applicant's name, ID number and photos of both sides of the ID card, then submits
 * them with the shop data that arrived through the intent. A photo goes from a tap on an upload
 * label to the image selector result. It is then compressed with Luban, an upload token is
 * fetched, and the file is uploaded to Qiniu. The returned hash is written into the shared
 * SubmitOpenShop and into frontPath or backPath. Submission checks that both text fields and both
 * hashes are present, flattens the bean into a map by reflection, and on success posts an event
 * and closes this screen.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.FinishAllOpenShopEvent;
import com.dalletro.app.http.ApiException;
import com.dalletro.app.http.BaseResponse;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.QnToken;
import com.dalletro.app.model.SubmitOpenShop;
import com.dalletro.app.utils.JSONParser;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.ZToolbar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.yjz.imageSelector.ImageSelector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OpenShopStepPersonalActivity extends BaseActivity {
    /**
     * Both upload labels use this request code, so onActivityResult tells the two sides apart only
     * through uploadType.
     */
    private static final int REQUEST_CODE = 0x01;
    @BindView(R.id.ztoolbar)
    ZToolbar zToolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_upload_front)
    TextView ivUploadFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_upload_back)
    TextView ivUploadBack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_auth)
    LinearLayout lyAuth;
    /**
     * Holds the Qiniu hash, not a local file path, and stays null until an upload for that side
     * succeeds; validateSubmit blocks submission while either one is empty.
     */
    private String frontPath;
    private String backPath;
    /**
     * This is read when the upload starts, so a later tap does not change which slot a running
     * upload fills.
     */
    private int uploadType; //0上传正面 1上传反面
    /**
     * Shop data from the earlier step, read from the "bean" extra in init. The upload callbacks
     * and submitModify write into it, so the screen must be started through go with a non-null
     * bean.
     */
    private SubmitOpenShop submitOpenShop;

    public static void go(Context context,SubmitOpenShop submitOpenShop) {
        Intent intent = new Intent(context, OpenShopStepPersonalActivity.class);
        intent.putExtra("bean",submitOpenShop);
        // NEW_TASK lets go be called with a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // The upload callbacks and submitModify write into this object, so it must be set before
        // the user can tap anything.
        submitOpenShop =  getIntent().getParcelableExtra("bean");
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_open_shop_personal_audit;
    }

    @Override
    protected void initView() {
        zToolbar.showLeftButtonBlack();
        zToolbar.showTitleBlack("个人验证");
        zToolbar.setColor(R.color.white);
    }

    @OnClick(R.id.iv_upload_front)
    void upFront() {
        // Set before the selector opens so the result, which comes back under the shared
        // REQUEST_CODE, is routed to the front slot (0) rather than the back (1).
        this.uploadType = 0;
        ImageSelector.builder()
                .setCrop(false)
                .setSingleMode(true)
                .start(mActivity, REQUEST_CODE);
    }

    @OnClick(R.id.iv_upload_back)
    void upBack() {
        this.uploadType = 1;
        ImageSelector.builder()
                .setCrop(false)
                .setSingleMode(true)
                .start(mActivity, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, null data and results for other request codes are ignored, so the
        // chosen slot keeps its previous value.
        if (resultCode == RESULT_OK && null != data && requestCode == REQUEST_CODE) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // The selector runs in single mode, so only the first returned path is used.
            compressImage(images.get(0));
        }
    }

    private void compressImage(String compressImgPath) {

        Luban.with(mContext)
                .load(compressImgPath)
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // This is the only place where compression hands off to upload; if
                        // compression fails, onError shows a toast and no upload or slot update
                        // happens.
                        getTokenAndUpload(file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToUtils.show(ApiException.handlerException(e).getMsg());
                    }
                }).launch();
    }

    /**
     * Wraps Qiniu's callback-style put in an Observable that emits one hash and completes, or
     * fails with the response's status code and error text. Each call creates its own
     * UploadManager.
     */
    private Observable uploadToQiniu(final String path, final String token) {
        final UploadManager uploadManager = new UploadManager();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {

                // Nothing is uploaded until the Observable is subscribed, which happens inside
                // flatMap only after the token response has arrived.
                uploadManager.put(path, null, token, new UpCompletionHandler() {
                    //重写complete方法来处理上传结果
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            String hash = res.optString("hash");
                            e.onNext(hash);
                            e.onComplete();
                        } else {
                            // Failures are turned into ApiException so the error consumer in
                            // getTokenAndUpload can display them through handlerException in the
                            // same way as HTTP errors.
                            e.onError(new ApiException(info.statusCode, info.error));
                        }

                    }
                }, null);

            }
        });

    }

    private void getTokenAndUpload(final File file) {
        final int type = uploadType;
        HttpHelper.getApi()
                .getQiniuCardToken()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResponse<QnToken>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull BaseResponse<QnToken> response) throws Exception {
                        // Turns the single token response into the single upload emission; the
                        // token comes from response.getData(), so that data must be present for
                        // the upload to start.
                        return uploadToQiniu(file.getPath(), response.getData().getUpToken());
                    }
                }).compose(RxSchedulers.<String>io2Main(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String hash) throws Exception {
                        // A type of 0 fills the front slot and any other value fills the back.
                        // Each branch stores the hash in both the path field and the bean, while
                        // the preview image is loaded from the local compressed file.
                        if (type == 0) {
                            frontPath = hash;
                            submitOpenShop.setIdcard_front(frontPath);
                            ImageLoader.getInstance().load(file).crossFade().into(ivFront);
                        } else {
                            ImageLoader.getInstance().load(file).crossFade().into(ivBack);
                            backPath = hash;
                            submitOpenShop.setIdcard_reverse(backPath);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToUtils.show(ApiException.handlerException(e).getMsg());
                    }
                });
    }

    /**
     * Reads only fields declared on the runtime class, not inherited ones, and static fields are
     * skipped. Null and empty-string values are skipped, and every value is stored as its
     * toString(). An access failure returns whatever was collected so far.
     */
    public static HashMap<String, Object> bean2Map(Object o) {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        Field[] fields = o.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Needed to read the bean's private fields; without it, field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                if (field.get(o) != null && !"".equals(field.get(o).toString())) {
                    maps.put(field.getName(), field.get(o).toString());
                }
            }
        } catch (IllegalAccessException e) {
        }

        return maps;
    }

    @OnClick(R.id.btn_submit)
    void submitModify() {
        // Nothing is sent, and the bean is left unchanged, unless all four checks pass.
        if (validateSubmit()) {
            Utils.hideSoftInput(etName);
            String name = etName.getText().toString();
            String cardNo = etCardNo.getText().toString();
            submitOpenShop.setTrueName(name);
            submitOpenShop.setIdCardNum(cardNo);

            // Map keys are the bean's Java field names, so renaming a field in SubmitOpenShop
            // changes the request parameter names.
            HashMap<String, Object> maps = bean2Map(submitOpenShop);
            KLog.json(JSONParser.toString(maps));
            HttpHelper.getApi().registerOpenShop(maps).compose(RxSchedulers.io2Main(this))
                    .subscribe(new ProgressObserver<Empty>(mContext) {
                        @Override
                        public void onSuccess(Empty result) {
                            ToUtils.show("提交成功,请等待审核");
                            // The event is posted for any EventBus subscribers, then this screen
                            // closes itself explicitly.
                            EventBus.getDefault().post(new FinishAllOpenShopEvent());
                            finish();
                        }
                    });
        }
    }


    /**
     * Checks the name, the ID number, the front photo and the back photo in that order, and stops
     * at the first gap with a toast; only the two text checks move focus. Only emptiness is
     * tested. For example, a filled name, a blank ID number and no photos produce just the
     * ID-number prompt.
     */
    private boolean validateSubmit() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToUtils.show("请输入姓名");
            etName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(etCardNo.getText().toString())) {
            ToUtils.show("请输入身份证号");
            etCardNo.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(frontPath)) {
            ToUtils.show("请上传身份证正面照片");
            return false;
        } else if (TextUtils.isEmpty(backPath)) {
            ToUtils.show("请上传身份证反面照片");
            return false;
        }

        return true;
    }
}
