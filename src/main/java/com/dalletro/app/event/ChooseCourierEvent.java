/*
 * Carries the CourierCompany that was picked, set at construction and replaceable through the
 * setter.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.CourierCompany;

public class ChooseCourierEvent {

    private CourierCompany courierCompany;

    public ChooseCourierEvent(CourierCompany courierCompany) {
        this.courierCompany = courierCompany;
    }

    public CourierCompany getCourierCompany() {
        return courierCompany;
    }

    public void setCourierCompany(CourierCompany courierCompany) {
        this.courierCompany = courierCompany;
    }
}
