/*
 * Shows the user's profile and edits its avatar, user name, nickname and sex. It starts from the
 * UserInfo passed to go. Each successful change posts RefreshUserEvent, which this activity also
 * receives: it fetches the profile again and redraws it through showData. An avatar change goes
 * from the image picker to a Qiniu upload and then to a server call, all in one Rx chain. Nickname
 * edits happen in EditNickNameActivity, and sex is picked from a dialog and sent straight away.
 */
package com.dalletro.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.ApiException;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.BaseResponse;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.QnToken;
import com.dalletro.app.model.UserInfo;
import com.dalletro.app.model.UserInfoResult;
import com.dalletro.app.ui.my.activity.MyQRCodeActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.ZToolbar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yjz.imageSelector.ImageSelector;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class EditUserInfoActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;


    /**
     * Last profile shown. It comes from the intent in init and is replaced by every non-null
     * showData call. It may be null if the launching intent carried none.
     */
    private UserInfo userInfo;

    public static void go(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    /**
     * Opting into event delivery is what lets refreshUser receive the refresh events, including
     * the ones this screen posts itself.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Draws the passed-in profile without a network call; later refreshes overwrite it.
        showData(userInfo);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("个人资料");
    }


    @OnClick(R.id.rly_edit_avatar)
    void editAvatar() {
        // Opens a single-image picker with cropping. Its result returns through onActivityResult
        // under REQUEST_CODE.
        ImageSelector.builder()
                .setCrop(true)
                .setSingleMode(true)
                .start(mActivity, REQUEST_CODE);
    }
    @OnClick(R.id.rly_edit_nickname)
    void nickNameCk(){
        // With no profile loaded, the editor opens with an empty nickname.
        if(userInfo != null)
            EditNickNameActivity.go(mContext,userInfo.getNickname());
        else EditNickNameActivity.go(mContext,"");

    }
    @OnClick(R.id.rly_edit_sex)
    void editSex(){
        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext);
        // The array position is the which value below: 0 is the male label, 1 the female label, 2
        // cancel.
        final String[] items = {"男", "女", "取消"};//添加内容
        builder2.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The third entry only closes the dialog.
                if (which == 2) {

                } else {
                    // The index itself is sent as the sex code. Picking the female label sends
                    // "1", which matches showData showing that label for code 1.
                    updateSex(which + "");
                    // The label changes before the server answers; the refresh after a successful
                    // update reloads the stored value, and a failed update puts it back.
                    tvSex.setText((which == 0 ? "男" : "女"));

                }
            }
        });
        builder2.create().show();
    }
    @OnClick(R.id.rly_my_qrcode)
    void toQrCode(){
        // Nothing happens when no profile is loaded.
        if(userInfo != null)
            MyQRCodeActivity.go(mContext,userInfo);
    }

    /**
     * Sends the chosen code. On failure userInfo still holds the value from before this change,
     * because only a successful refresh replaces it, so it can restore the label.
     */
    private void updateSex(String sex){
        HttpHelper.getApi().updateSex(sex)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    public void onSuccess(Empty data) {
                        EventBus.getDefault().post(new RefreshUserEvent());
                    }

                    @Override
                    public void onFailure(int status_code, String error_msg) {
                        super.onFailure(status_code, error_msg);
                        // Without a profile the label keeps the unconfirmed choice.
                        if (userInfo != null)
                            tvSex.setText(userInfo.getSex() == 1 ? "女" : "男");
                    }
                });
    }


    private static final int REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data uploads nothing.
        if (resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调
            switch (requestCode) {
                case REQUEST_CODE:
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    // Single mode is requested, so only the first returned path is used.
                    uploadAvatar(pathList.get(0));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Wraps Qiniu's callback upload in an Observable. The upload starts on subscription. It emits
     * the stored file's hash once and completes, or fails with an ApiException that carries the
     * upload's status code and error text. The key and options arguments are passed as null.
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
     * 上传头像
     */
    private void uploadAvatar(final String path) {
        // Runs three steps in order: fetch an upload token, upload the file with it, then send the
        // returned hash to the server as the new avatar. An error at any step skips the later ones
        // and goes to the observer's failure handling. Only a full success shows the toast and
        // posts the refresh.
        HttpHelper.getApi().getQiniuAvatarToken()
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<QnToken>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse<QnToken> qnTokenBaseResponse) throws Exception {
                        // Takes the token string out of the response envelope for the upload.
                        return uploadToQiniu(path, qnTokenBaseResponse.getData().getUpToken());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<BaseResponse<Empty>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Empty>> apply(String s) throws Exception {
                        return HttpHelper.getApi().uploadAvatar(s);
                    }
                })
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    public void onSuccess(Empty data) {
                        ToUtils.show("上传头像成功");
                        EventBus.getDefault().post(new RefreshUserEvent());
                    }
                });
    }

    /**
     * Fetches the current profile and redraws it. A null result leaves the screen unchanged, and
     * failures get only the base observer's handling.
     */
    private void loadData() {
        HttpHelper.getApi().userInfo()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult data) {
                        if(data!= null){
                            showData(data.getUserMsg());
                        }
                    }

                    @Override
                    public void onFailure(int status_code, String error_msg) {
                        super.onFailure(status_code, error_msg);
                    }
                });
    }

    /**
     * Null is ignored, so both userInfo and the displayed values keep their previous state.
     */
    private void showData(UserInfo data) {
        if(data != null){
            userInfo = data;
            ImageLoader.getInstance().load(userInfo.getPhoto_tx())
                    .error(R.drawable.ic_home_menu_default)
                    .crossFade()
                    .into(ivAvatar);
            tvNickName.setText(userInfo.getNickname());
            // Sex code 1 shows the female label; any other value, including 0, shows the male
            // label.
            tvSex.setText(userInfo.getSex()==1?"女":"男");
            tvUserName.setText(userInfo.getV_username());
        }
    }

    /**
     * 收到刷新事件后重新加载用户信息
     */
    @Subscribe
    public void refreshUser(RefreshUserEvent event) {
        // Each posted RefreshUserEvent from a nickname, sex or avatar change causes one profile
        // fetch.
        loadData();
    }
}
