/*
 * A top-level expandable row for the adapter library that holds PhoneItemTwo children. It also
 * carries id, id_parent, v_classname, id_layer, an isUp flag, itemCount and a public list named
 * two.
 */
package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PhoneItem extends AbstractExpandableItem<PhoneItemTwo> implements MultiItemEntity {
    @Expose public int id;
    @Expose public String id_parent;
    @Expose public String v_classname;
    @Expose public String id_layer;
    @Expose public boolean isUp;
    @Expose public String itemCount;
    @Expose public List<PhoneItemTwo> two;

    /**
     * Item type 0 chooses this row's layout, and level 0 marks it as outermost when the adapter
     * expands it. PhoneItemThree reports type 2.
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
