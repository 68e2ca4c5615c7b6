/*
 * Carries one selected IdNameBean as the receive type, with a getter and setter.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.IdNameBean;

public class ChooseReceiveTypeEvent {

    private IdNameBean bean;

    public ChooseReceiveTypeEvent(IdNameBean bean) {
        this.bean = bean;
    }

    public IdNameBean getBean() {
        return bean;
    }

    public void setBean(IdNameBean bean) {
        this.bean = bean;
    }
}
