package com.dalletro.app.event;

/**
 * Posted when the server reports an expired login. position is the MainActivity tab to show
 * first, or -1 to keep the current one.
 */
public class LoginErrorEvent {

    private int position;

    public LoginErrorEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
