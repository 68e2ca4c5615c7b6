package com.dalletro.app.event;

//退款成功使用
public class RefundSuccessEvent {
}
