/*
 * One ranking row's name, avatar and total money; the string getters return "" for null, and
 * totalmoney reads 0.0 when unset.
 */
package com.dalletro.app.model;

/**
 * One row of the distribution ranking.
 */
public class Rank {
    private String nickname;
    private String photo_tx;
    private double totalmoney;

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getPhoto_tx() {
        return photo_tx == null ? "" : photo_tx;
    }

    public double getTotalmoney() {
        return totalmoney;
    }
}
