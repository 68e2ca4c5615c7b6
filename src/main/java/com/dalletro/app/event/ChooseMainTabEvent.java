package com.dalletro.app.event;

/**
 * Asks MainActivity to switch to the tab at position.
 */
public class ChooseMainTabEvent {

    private int position;

    public ChooseMainTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
