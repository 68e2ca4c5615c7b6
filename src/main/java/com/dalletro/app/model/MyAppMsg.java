/*
 * A Serializable holder of the public strings ico, title, url, id_apply and typeid, each marked
 * @Expose for Gson.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MyAppMsg implements Serializable{@Expose public String ico;@Expose public String title;@Expose public String url;@Expose public String id_apply;@Expose public String typeid;}
