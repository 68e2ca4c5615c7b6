/*
 * Holds a single url string, returned as "" when unset.
 */
package com.dalletro.app.model;

public class Meizi {
    private String url;
    public String getUrl(){return null==url?"":url;}
    public void setUrl(String url){this.url=url;}
}
