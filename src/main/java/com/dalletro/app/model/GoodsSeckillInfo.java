package com.dalletro.app.model;

/**
 * Flash-sale state of a goods: its sale price and the time left in milliseconds.
 */
public class GoodsSeckillInfo {
    private double price;
    private long remainingTime;

    public double getPrice() {
        return price;
    }

    public long getRemainingTime() {
        return remainingTime;
    }
}
