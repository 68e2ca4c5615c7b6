/*
 * A Serializable entry holding a text and a selected flag, both public and marked @Expose.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PListFilterMsgSunItem implements Serializable{@Expose public String strMsg;@Expose public boolean isSelect;}
