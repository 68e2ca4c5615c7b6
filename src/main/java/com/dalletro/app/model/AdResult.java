package com.dalletro.app.model;

/**
 * Answer of checkAd and receivedRed: flag 1 means the ad dialog is to be shown; money is the red
 * packet amount received.
 */
public class AdResult {
    private int flag;
    private double money;

    public int getFlag() {
        return flag;
    }

    public double getMoney() {
        return money;
    }
}
