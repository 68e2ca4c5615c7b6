/*
 * Logs each request's URL, connection and headers, then the response URL, elapsed milliseconds,
 * headers and body as JSON.
 */
package com.dalletro.app.http;

import com.socks.library.KLog;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        KLog.d(String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));
        long t1 = System.nanoTime();//请求发起的时间

        Response response = chain.proceed(chain.request());

        long t2 = System.nanoTime();//收到响应的时间

        // Dividing the nanosecond difference by 1e6 gives milliseconds; for example, 12,500,000 ns
        // prints as 12.5ms.
        KLog.d(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        //读取响应体后流会被关闭，所以用读出的字符串重新创建一个response给应用层处理
        MediaType mediaType = response.body().contentType();
        // The whole body is buffered into memory as a string, so large downloads are held in full
        // before being passed on with the same media type.
        String postBodyString = response.body().string();
        KLog.json(postBodyString);
        response = response.newBuilder()
                .body(ResponseBody.create(mediaType, postBodyString))
                .build();
        return response;
    }
}
