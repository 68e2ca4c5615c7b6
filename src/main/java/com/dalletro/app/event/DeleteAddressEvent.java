package com.dalletro.app.event;

/**
 * Carries the id of a receiving address that was deleted.
 */
public class DeleteAddressEvent {

    private int id;

    public DeleteAddressEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
