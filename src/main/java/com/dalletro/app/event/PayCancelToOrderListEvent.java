/*
 * Has no state; only the type of an instance matters to a receiver.
 */
package com.dalletro.app.event;

public class PayCancelToOrderListEvent {//付款取消返回订单列表页面
}
