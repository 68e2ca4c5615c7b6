/*
 * A non-expandable row for the adapter library holding id, id_parent, v_classname, id_layer,
 * twoName and a list of PhoneItemVal.
 */
package com.dalletro.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PhoneItemThree implements MultiItemEntity {
    @Expose public int id;
    @Expose public String id_parent;
    @Expose public String v_classname;
    @Expose public String id_layer;
    @Expose public String twoName;
    @Expose public List<PhoneItemVal> val;
    /**
     * Type 2 keeps this row's layout apart from the type 0 that PhoneItem returns.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
