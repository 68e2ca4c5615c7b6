/*
 * A Serializable pair of lists, goodsClassName and phoneProperty, with both public fields marked
 * @Expose for Gson.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class PListFilter implements Serializable{
    @Expose public List<PListModel> goodsClassName;
    @Expose public List<PListFilterMsg> phoneProperty;
}
