/*
 * Carries an int position; the no-argument constructor leaves it at 0, so a receiver cannot tell
 * it apart from an explicit 0.
 */
package com.dalletro.app.event;

public class RefreshLazyOrderListEvent {
    private int refreshPosition;//刷新位置

    public RefreshLazyOrderListEvent() {
    }

    public RefreshLazyOrderListEvent(int refreshPosition) {
        this.refreshPosition = refreshPosition;
    }

    public int getRefreshPosition() {
        return refreshPosition;
    }

    public void setRefreshPosition(int refreshPosition) {
        this.refreshPosition = refreshPosition;
    }
}
