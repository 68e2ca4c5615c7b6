/*
 * A top-level expandable row for the adapter library's multi-type lists. Its children are
 * PListFilterMsgItem entries, and it carries an id, v_classname and v_choice_val.
 */
package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

public class PListFilterMsg extends AbstractExpandableItem<PListFilterMsgItem> implements MultiItemEntity{
    @Expose public int id;
    @Expose public String v_classname;
    @Expose public String v_choice_val;

    /**
     * Type 0 picks this row's layout, and level 0 from getLevel places it outermost when the
     * adapter expands it. Its child PListFilterMsgItem reports type 1.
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
