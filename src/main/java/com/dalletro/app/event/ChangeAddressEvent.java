/*
 * Holds one AddressLenovo chosen for an address change, set through the constructor or the setter.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.AddressLenovo;

public class ChangeAddressEvent {

    private AddressLenovo addressLenovo;

    public AddressLenovo getAddressLenovo() {
        return addressLenovo;
    }

    public void setAddressLenovo(AddressLenovo addressLenovo) {
        this.addressLenovo = addressLenovo;
    }

    public ChangeAddressEvent(AddressLenovo addressLenovo) {
        this.addressLenovo = addressLenovo;
    }
}
