package com.dalletro.app.event;

//主界面活动close
public class AdCloseEvent {
}
