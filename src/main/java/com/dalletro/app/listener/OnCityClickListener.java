package com.dalletro.app.listener;

/**
 * Declares two callbacks: one carries a clicked city name, the other takes no arguments.
 */
public interface OnCityClickListener {
    void onCityClick(String cityName);

    void onLocateClick();
}
