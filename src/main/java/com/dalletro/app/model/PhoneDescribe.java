/*
 * A Serializable record of six public, @Expose-marked fields: an int id and the strings id_phone,
 * id_check, v_checkproperty, goods_name and v_name.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PhoneDescribe implements Serializable{
    @Expose public int id;
    @Expose public String id_phone;
    @Expose public String id_check;
    @Expose public String v_checkproperty;
    @Expose public String goods_name;
    @Expose public String v_name;
}
