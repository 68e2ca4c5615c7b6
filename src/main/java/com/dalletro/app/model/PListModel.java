/*
 * A Serializable entry with id, classname, image url and an isSelect flag, all public and marked
 * @Expose for Gson.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PListModel implements Serializable{
    @Expose public int id;
    @Expose public String classname;
    @Expose public boolean isSelect;
    @Expose public String imgurl;
}
