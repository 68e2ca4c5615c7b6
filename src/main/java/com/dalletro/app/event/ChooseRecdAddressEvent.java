/*
 * Carries the RecdAddress that was chosen, set through the constructor and replaceable later.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.RecdAddress;

public class ChooseRecdAddressEvent {

    private RecdAddress recdAddress;

    public ChooseRecdAddressEvent(RecdAddress recdAddress) {
        this.recdAddress = recdAddress;
    }

    public RecdAddress getRecdAddress() {
        return recdAddress;
    }

    public void setRecdAddress(RecdAddress recdAddress) {
        this.recdAddress = recdAddress;
    }
}
