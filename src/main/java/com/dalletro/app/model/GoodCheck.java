/*
 * Groups phone items, a phone description and phone models as one Serializable check result.
 */
package com.dalletro.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodCheck implements Serializable {

    private List<PhoneItem> phoneItem;

    //手机描述
    private PhoneDescribe phoneDescribe;

    //手机型号
    private List<PhoneModel> phoneModel;

    public List<PhoneItem> getPhoneItem() {
        // A null or empty list is replaced by a new list kept in the field, so later adds to the
        // returned list persist. An empty list passed to the setter is swapped for a fresh one.
        // getPhoneModel follows the same rule.
        if (phoneItem == null || phoneItem.size() == 0) phoneItem = new ArrayList<>();
        return phoneItem;
    }

    public void setPhoneItem(List<PhoneItem> phoneItem) {
        this.phoneItem = phoneItem;
    }

    public PhoneDescribe getPhoneDescribe() {
        return phoneDescribe;
    }

    public void setPhoneDescribe(PhoneDescribe phoneDescribe) {
        this.phoneDescribe = phoneDescribe;
    }

    public List<PhoneModel> getPhoneModel() {
        if (phoneModel == null || phoneModel.size() == 0) phoneModel = new ArrayList<>();
        return phoneModel;
    }

    public void setPhoneModel(List<PhoneModel> phoneModel) {
        this.phoneModel = phoneModel;
    }
}
