/*
 * Has no fields; only its type carries meaning.
 */
package com.dalletro.app.event;

public class WithDrawSuccessEvent {//提现成功刷新信息表等信息
}
