package com.dalletro.app.view.flycoTabLayout.listener;

/**
 * One tab of a {@link com.dalletro.app.view.flycoTabLayout.CommonTabLayout}: the text it shows.
 */
public interface CustomTabEntity {

    String getTabTitle();
}
