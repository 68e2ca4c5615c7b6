package com.dalletro.app.http;

import com.google.gson.Gson;

/**
 * <p>描述：接口返回的统一格式 {"code":200,"message":"...","data":...} <p>
 * code 200 is success; 101 and 502 are handled apart by BaseObserver.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * The response as JSON text, for KLog.json.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
