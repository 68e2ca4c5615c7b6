package com.dalletro.app.model;

import java.util.List;

/**
 * The flash-sale days; each one is sent back as nowTime to getRobOrderList.
 */
public class RobOrderDateResult {
    private List<String> day;

    /**
     * May return null.
     */
    public List<String> getDay() {
        return day;
    }
}
