/*
 * Carries a region name set at construction; getRegionName reports a null name as an empty string.
 */
package com.dalletro.app.model;

public class ChangeRegionEvent {
    private String regionName;

    public ChangeRegionEvent(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
