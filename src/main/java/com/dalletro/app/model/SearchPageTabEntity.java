/*
 * Supplies a fixed title to a tab layout through CustomTabEntity; getTabTitle returns the title
 * exactly as given, null included.
 */
package com.dalletro.app.model;

import com.dalletro.app.view.flycoTabLayout.listener.CustomTabEntity;

/**
 * A text-only tab.
 */
public class SearchPageTabEntity implements CustomTabEntity {
    private String title;

    public SearchPageTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
