/*
 * A child row of item type 1 under a PListFilterMsg, carrying an id and a list of
 * PListFilterMsgSunItem.
 */
package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PListFilterMsgItem implements MultiItemEntity {
    @Expose public int id;
    /**
     * Starts as an empty ArrayList, so a new instance can be added to straight away.
     */
    @Expose public List<PListFilterMsgSunItem> listMs=new ArrayList<>();

    @Override
    public int getItemType() {
        return 1;
    }
}
