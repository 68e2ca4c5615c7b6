/*
 * Applies the same response routing as BaseObserver, but for BaseStringResponse: a successful
 * result hands subclasses only the access token taken from the response data, not the whole data
 * object. Codes other than success, 101 and 502 go to onFailure with the server message. Code 502
 * clears the stored "token" preference so TokenInterceptor stops sending the header, then either
 * signals a MainActivity already on top or opens it on tab 0, and does nothing further when
 * LoginActivity is on top. Network or parsing errors go through ApiException to onFailure.
 */
package com.dalletro.app.http;

import android.content.Intent;
import android.text.TextUtils;

import com.dalletro.app.event.LoginErrorEvent;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：请求返回response处理 <p>
 *
 */
public abstract class BaseStringObserver implements Observer<BaseStringResponse> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseStringResponse baseStringResponse) {
        KLog.json(baseStringResponse.toString());
        if (baseStringResponse.isSuccess()) {
            // getData() must be non-null here, otherwise reading the token throws inside onNext.
            onSuccess(baseStringResponse.getData().getAccessToken());
        } else if (baseStringResponse.getCode() == 101) {
            onSuccess(baseStringResponse.getData().getAccessToken());
        } //token验证失败
        else if (baseStringResponse.getCode() == 502) {
            onFailure(baseStringResponse.getCode(), "");
            SPUtils.put(Utils.getContext(), "token", "");
            if (Utils.isActivityTop(LoginActivity.class, Utils.getContext())) {
                // Returning here skips the navigation and the event posting; the token has already
                // been cleared.
                return;
            }
            if (Utils.isActivityTop(MainActivity.class, Utils.getContext())) {
                EventBus.getDefault().post(new LoginErrorEvent(0));
            } else {
                Intent intent = new Intent(Utils.getContext(), MainActivity.class);
                intent.putExtra("currentTab", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getContext().startActivity(intent);
                EventBus.getDefault().post(new LoginErrorEvent(-1));
            }
        } else {
            onFailure(baseStringResponse.getCode(), baseStringResponse.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException = ApiException.handlerException(e);
        onFailure(apiException.getCode(), apiException.getMsg());
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(String accessToken);

    public void onFailure(int status, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToUtils.show(msg);
        }
    }
}
