/*
 * Holds gift fields as public strings, each marked @Expose for Gson's exposure-filtered
 * serialization.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GiftBean implements Serializable {
    @Expose
    public String id;
    @Expose
    public String v_giftname;
    @Expose
    public String i_goodid;
    @Expose
    public String i_giftnum;
}
