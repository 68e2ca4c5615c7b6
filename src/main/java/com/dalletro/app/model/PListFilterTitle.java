/*
 * A top-level expandable row whose children are PhoneItemTwo. It also carries id, itemCount,
 * v_classname and a public list named two, all marked @Expose.
 */
package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PListFilterTitle extends AbstractExpandableItem<PhoneItemTwo> implements MultiItemEntity{
    @Expose public int id;
    @Expose public String itemCount;
    @Expose public String v_classname;
    @Expose public List<PhoneItemTwo> two;

    /**
     * Type and level are both fixed at 0, the same values that PhoneItem and PListFilterMsg
     * return, so these rows share the outermost level.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
