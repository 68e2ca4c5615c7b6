package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of points history with the balance, today's sign-in state (1 signed) and the count of
 * sign-in days.
 */
public class IntegralHistoryResult {
    private int integral;
    private int isSign;
    private int day;
    private List<IntegralHistory> msg;

    public int getIntegral() {
        return integral;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getDay() {
        return day;
    }

    public List<IntegralHistory> getMsg() {
        return msg == null ? new ArrayList<IntegralHistory>() : msg;
    }
}
