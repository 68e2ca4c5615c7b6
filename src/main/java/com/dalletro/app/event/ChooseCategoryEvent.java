/*
 * Carries one selected CategoryLevel between screens; it has a plain getter and setter.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.CategoryLevel;

public class ChooseCategoryEvent {

    private CategoryLevel bean;

    public ChooseCategoryEvent(CategoryLevel bean) {
        this.bean = bean;
    }

    public CategoryLevel getBean() {
        return bean;
    }

    public void setBean(CategoryLevel bean) {
        this.bean = bean;
    }
}
