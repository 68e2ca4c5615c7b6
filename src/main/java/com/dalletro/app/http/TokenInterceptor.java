/*
 * Adds the stored "token" preference as an accessToken header to every outgoing request when it is
 * non-empty. The value is read on each call, so clearing it takes effect on the next request.
 */
package com.dalletro.app.http;

import android.text.TextUtils;

import com.dalletro.app.utils.L;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = (String) SPUtils.get(Utils.getContext(), "token", "");

        // Requests are immutable, so the header goes on a copied builder.
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(accessToken)) {
            L.d("##########--->", "添加了header");
            builder.addHeader("accessToken", accessToken);
        } else {
            L.d("##########--->", "没有添加了header");
        }
        return chain.proceed(builder.build());
    }
}
