package com.dalletro.app.event;

/**
 * Carries the id of the group the user chose to join.
 */
public class ChooseTogetherOrderEvent {

    private int groupId;

    public ChooseTogetherOrderEvent(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }
}
