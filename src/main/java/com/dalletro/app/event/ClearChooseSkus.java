/*
 * Has no fields or methods; its type alone is the signal.
 */
package com.dalletro.app.event;

public class ClearChooseSkus {//清空已选sku商品cartInfo里在购物车里
}
