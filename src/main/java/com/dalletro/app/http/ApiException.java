/*
 * Turns any failure of a request into one exception with a numeric code and a Chinese message
 * ready to show. handlerException maps the cause by type: an ApiException passes through
 * unchanged, an HTTP error keeps its status code, and parse, timeout, connection and certificate
 * errors get the fixed codes 1001 to 1004, with 1000 for anything else.
 */
package com.dalletro.app.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * <p>描述：请求异常，把网络、解析和HTTP错误转成错误码和提示语 <p>
 */
public class ApiException extends Exception {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 连接超时
     */
    public static final int TIMEOUT_ERROR = 1003;
    /**
     * 证书错误
     */
    public static final int SSL_ERROR = 1004;

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Order matters: SocketTimeoutException is itself an InterruptedIOException, and both are
     * matched before the connection checks. An HTTP 404 becomes code 404 with 404 named in its
     * message, so HTTP statuses and the codes from 1000 up share one field.
     */
    public static ApiException handlerException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ApiException(httpException.code(), "网络异常(" + httpException.code() + "),请稍后重试");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return new ApiException(TIMEOUT_ERROR, "连接超时,请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败,请检查网络");
        } else if (e instanceof SSLException) {
            return new ApiException(SSL_ERROR, "证书验证失败");
        } else {
            return new ApiException(UNKNOWN, "未知错误");
        }
    }
}
