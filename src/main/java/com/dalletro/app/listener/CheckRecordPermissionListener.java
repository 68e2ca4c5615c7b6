package com.dalletro.app.listener;

/**
 * Declares a single callback that takes no arguments and returns nothing.
 */
public interface CheckRecordPermissionListener {
    void checkRecordPermission();
}
