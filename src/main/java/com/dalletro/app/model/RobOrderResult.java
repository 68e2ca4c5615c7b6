package com.dalletro.app.model;

import java.util.List;

/**
 * One page of a flash-sale day's goods and the time left in milliseconds.
 */
public class RobOrderResult {
    private long remainingTime;
    private List<GoodsDetail> data;

    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * May return null.
     */
    public List<GoodsDetail> getData() {
        return data;
    }
}
