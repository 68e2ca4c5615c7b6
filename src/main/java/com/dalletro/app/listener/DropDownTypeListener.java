package com.dalletro.app.listener;

/**
 * Declares a callback passing a group position and an untyped object, which implementers must
 * cast.
 */
public interface DropDownTypeListener {
    void onItemTypeClick(int groupPosition,Object object);
}
