package com.dalletro.app.event;

/**
 * Asks the goods detail screen to show the group with this id.
 */
public class ShowGroupDetailEvent {

    private int groupId;

    public ShowGroupDetailEvent(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }
}
