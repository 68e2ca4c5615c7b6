/*
 * Has no fields; only the type of an instance carries meaning.
 */
package com.dalletro.app.event;

public class FinishAllOpenShopEvent {//关闭所有开店选址
}
