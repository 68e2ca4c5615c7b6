/*
 * Holds one region choice as an immutable value: the three Region objects and their three list
 * positions are set once in the constructor and only read afterwards. Each position goes with the
 * region of the same level, so provincePosition belongs to province, and so on.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.Region;

/**
 * Carries the province, city and area chosen in the region dialog, with their list positions.
 */
public class ChooseRegionEvent {

    private Region province;
    private Region city;
    private Region area;
    private int provincePosition;
    private int cityPosition;
    private int areaPosition;

    public ChooseRegionEvent(Region province, Region city, Region area,
                             int provincePosition, int cityPosition, int areaPosition) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        this.areaPosition = areaPosition;
    }

    public Region getProvince() {
        return province;
    }

    public Region getCity() {
        return city;
    }

    public Region getArea() {
        return area;
    }

    public int getProvincePosition() {
        return provincePosition;
    }

    public int getCityPosition() {
        return cityPosition;
    }

    public int getAreaPosition() {
        return areaPosition;
    }
}
