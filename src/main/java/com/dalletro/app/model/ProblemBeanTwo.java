package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

/**
 * The answer row under a ProblemBean, item type 1.
 */
public class ProblemBeanTwo implements MultiItemEntity {
    @Expose public String problemanw;

    @Override
    public int getItemType() {
        return 1;
    }
}
