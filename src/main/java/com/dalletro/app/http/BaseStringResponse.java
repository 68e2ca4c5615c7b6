package com.dalletro.app.http;

import com.dalletro.app.model.Token;

/**
 * <p>描述：返回登录凭证的接口 {"code":200,"message":"...","data":{"accessToken":"..."}} <p>
 */
public class BaseStringResponse extends BaseResponse<Token> {
}
