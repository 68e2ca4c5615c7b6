/*
 * Carries one selected Region; it has a plain getter and setter.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.Region;

public class ChooseAreaEvent {

    private Region bean;

    public ChooseAreaEvent(Region bean) {
        this.bean = bean;
    }

    public Region getBean() {
        return bean;
    }

    public void setBean(Region bean) {
        this.bean = bean;
    }
}
