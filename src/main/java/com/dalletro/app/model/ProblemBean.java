package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

/**
 * A question of a goods' Q&A, item type 0 and level 0. Its answer becomes a ProblemBeanTwo sub
 * item.
 */
public class ProblemBean extends AbstractExpandableItem<ProblemBeanTwo> implements MultiItemEntity {
    @Expose public String problemname;
    @Expose public String problemanw;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
