/*
 * Collects the company-verification details for opening a shop and submits them as one request.
 * The details are a shop type chosen from a dialog, a code, a name, an ID number and up to three
 * photos. Each photo goes through the picker, onActivityResult, Luban compression, an upload-token
 * request and the upload, and the returned hash is stored both in a field and on the
 * SubmitOpenShop bean received from the launching intent. The shared uploadType, set by whichever
 * picker method was tapped, decides which slot a result fills. submitModify validates, copies the
 * text fields onto the bean, flattens it by reflection with bean2Map, sends it and posts a
 * FinishAllOpenShopEvent on success.
 */
package com.dalletro.app.ui.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 开店--完善资料--公司
 */
public class OpenShopStepComActivity extends BaseActivity {
    /**
     * All three pickers share this one request code, so onActivityResult cannot tell them apart by
     * code; uploadType carries which picture was meant.
     */
    private static final int REQUEST_CODE = 1;
    ZToolbar zToolbar;
    //店铺性质
    TextView tvShopType;
    EditText etNo;
    ImageView ivBusinessLicense;
    RelativeLayout rlyAddBusiness;
    EditText etName;
    EditText etCardNo;
    //身份证正面
    ImageView ivFront;
    TextView ivUploadFront;
    //身份证反面
    ImageView ivBack;
    TextView ivUploadBack;
    Button btnSubmit;
    //上传图片类型 0:身份证正面 1:反面 2:营业执照
    private int uploadType;
    //身份证正面
    private String frontPath;
    //身份证反面
    private String backPath;
    //营业执照
    private String businessPath;
    LinearLayout lyAuth;
    //店铺性质id
    private int shopTypeId;
    /**
     * Bean handed over in the "bean" extra; this screen sets its own fields on it, and the whole
     * object is what gets flattened and submitted.
     */
    private SubmitOpenShop submitOpenShop;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass any Context, not only an Activity.
     */
    public static void go(Context context, SubmitOpenShop s) {
        Intent intent = new Intent(context, OpenShopStepComActivity.class);
        intent.putExtra("bean", s);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Every later upload callback and the submit write into this object.
        submitOpenShop = getIntent().getParcelableExtra("bean");
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_open_shop_com_audit;
    }


    @Override
    protected void initView() {
        zToolbar.showLeftButtonBlack();
        zToolbar.showTitleBlack("企业认证");
        zToolbar.setColor(R.color.white);
    }

    //选择身份证正面
    void upFront() {
        // Marks the pending pick as the ID front; the value is read only when compression finishes
        // and the upload starts.
        uploadType = 0;
        ImageSelector.builder()
                .setCrop(false)     // 设置裁剪
                .setSingleMode(true)   //设置单选
                .start(mActivity, REQUEST_CODE);
    }

    //选择身份证反面
    void upBack() {
        // Same picker as upFront; only the slot marker differs (1 = ID back).
        uploadType = 1;
        ImageSelector.builder()
                .setCrop(false)     // 设置裁剪
                .setSingleMode(true)   //设置单选
                .start(mActivity, REQUEST_CODE);
    }

    //选择营业执照
    void upBusiness() {
        // Slot 2 routes the result to the business-licence image and field.
        uploadType = 2;
        ImageSelector.builder()
                .setCrop(false)     // 设置裁剪
                .setSingleMode(true)   //设置单选
                .start(mActivity, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker is handled; a cancel leaves any earlier photo
        // and hash untouched.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE) {
            List<String> images = data.getStringArrayListExtra("select_result");
            // Single mode means the list holds one path, so only the first entry is used.
            compressImage(images.get(0));
        }
    }
    //压缩图片
    private void compressImage(String path) {
        // Compression runs asynchronously and reports through the listener below; ignoreBy(200)
        // leaves images under that size in KB uncompressed.
        Luban.with(mContext)
                .load(path)                                   // 传人要压缩的图片
                .ignoreBy(200)  // 忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the picked original, is what gets uploaded and
                        // previewed.
                        getTokenAndUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is uploaded on failure, so the slot keeps its previous hash.
                        ToUtils.show("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }
    //上传到七牛
    private Observable uploadToQiniu(final String path, final String token) {
        // Wraps the callback-based upload so it emits exactly one hash and completes, or fails
        // with the response status and error; the upload starts only when subscribed.
        final UploadManager uploadManager = new UploadManager();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // No key is passed, so the value kept afterwards comes from the response's "hash"
                // field rather than from the key.
                uploadManager.put(path, null, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            String hash = res.optString("hash");
                            emitter.onNext(hash);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new ApiException(info.statusCode, info.error));
                        }

                    }
                }, null);
            }
        });
    }

    private void getTokenAndUpload(final File file) {
        // Snapshot taken now: if another picker is tapped while this upload runs, the result still
        // goes to the slot it was picked for.
        final int type = uploadType;


        // The token call and the upload are chained with flatMap; a failure at either step reaches
        // the error Consumer and is shown as a toast, and no field changes.
        HttpHelper.getApi().getQiniuCardToken()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseResponse<QnToken>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse<QnToken> qnTokenBaseResponse) throws Exception {
                        return uploadToQiniu(file.getPath(), qnTokenBaseResponse.getData().getUpToken());
                    }
                })
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String hash) throws Exception {
                        // Each hash is stored both in its own field and on the bean that is
                        // submitted; validateSubmit checks the two ID-card photos.
                        if (type == 0) {
                            frontPath = hash;
                            submitOpenShop.setIdcard_front(frontPath);
                            ImageLoader.getInstance().load(file).crossFade().into(ivFront);
                        } else if (type == 1) {
                            ImageLoader.getInstance().load(file).crossFade().into(ivBack);
                            backPath = hash;
                            submitOpenShop.setIdcard_reverse(backPath);
                        } else {
                            // Any type other than 0 or 1 is treated as the business licence.
                            ImageLoader.getInstance().load(file).crossFade().into(ivBusinessLicense);
                            businessPath = hash;
                            submitOpenShop.setBusinessLicense(businessPath);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToUtils.show(ApiException.handlerException(throwable).getMsg());
                    }
                });
    }

    //通过反射得到对应字段的值
    public static HashMap<String, Object> bean2Map(Object obj) {
        // Reads only fields declared on obj's own class, so superclass fields are left out; keys
        // are the Java field names, so renaming a field on SubmitOpenShop renames the request
        // parameter. Skipping static fields keeps constants such as a Parcelable CREATOR out of
        // the map. Example: a bean with business_type = 2 and an unset String field yields
        // {"business_type": "2"}.
        HashMap<String, Object> map = new HashMap<>();
        Field[] fields = obj.getClass().getDeclaredFields();
        try {
            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);//暴力反射,获取私有成员
                // Values are stored as their toString text, so numbers are sent as strings; a
                // primitive int field is never null, so it is included even when 0 (as "0").
                if (f.get(obj) != null && !"".equals(f.get(obj).toString())) {
                    map.put(f.getName(), f.get(obj).toString());
                }
            }
        } catch (IllegalAccessException e) {

        }
        return map;
    }

    void chooseType() {
        showShopType();
    }

    private void showShopType() {
        // Dialog rows come straight from the open_shop_type array resource.
        final String[] items = getResources().getStringArray(R.array.open_shop_type);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvShopType.setText(items[which]);
                // The id is the row position plus one: picking the second row (which = 1) sends 2,
                // so reordering the array changes what is sent.
                shopTypeId = which + 1;
            }
        });
        builder.show();
    }

    /**
     * 提交信息
     */
    void submitModify() {
        // Nothing is copied or sent until every check passes.
        if (validateSubmit()) {
            Utils.hideSoftInput(etName);
            String name = etName.getText().toString();
            String cardNo = etCardNo.getText().toString();
            String no = etNo.getText().toString();
            // Text is read from the inputs only at this point, so edits made after a failed
            // validation are picked up on the next tap.
            submitOpenShop.setBusiness_type(shopTypeId);
            submitOpenShop.setsSCode(no);
            submitOpenShop.setTrueName(name);
            submitOpenShop.setIdCardNum(cardNo);
            HashMap<String, Object> map = bean2Map(submitOpenShop);
            // Logs the exact map that is about to be sent.
            KLog.json(JSONParser.toString(map));
            HttpHelper.getApi().registerOpenShop(map)
                    .compose(RxSchedulers.io2Main(this))
                    .subscribe(new ProgressObserver<Empty>(mContext) {
                        @Override
                        public void onSuccess(Empty empty) {
                            ToUtils.show("提交成功,请等待审核");
                            // The event is posted for subscribers elsewhere; this screen then
                            // closes itself.
                            EventBus.getDefault().post(new FinishAllOpenShopEvent());
                            finish();
                        }
                    });

        }
    }

    //验证提交信息
    private boolean validateSubmit() {
        // Checks run in screen order and stop at the first gap, and the toast names that field.
        if (TextUtils.isEmpty(tvShopType.getText().toString())) {
            ToUtils.show("请选择店铺性质");
            return false;
        }
        if (TextUtils.isEmpty(etNo.getText().toString())) {
            ToUtils.show("请输入组织机构代码");
            etNo.requestFocus();
            return false;
        }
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
        // Photos count by their uploaded hash, so an image that was picked but failed to compress
        // or upload still counts as missing.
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
