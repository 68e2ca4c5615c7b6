package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Second-level row of a check report, item type 1 and level 1, under a PhoneItem. Its three list
 * holds the third-level entries.
 */
public class PhoneItemTwo extends AbstractExpandableItem<PhoneItemThree> implements MultiItemEntity {
    @Expose public String v_classname;
    @Expose public List<PhoneItemThree> three;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
