/*
 * Holds the content of a share: url, title, logo and describe, each returned as "" when null so it
 * can be used without null checks.
 */
package com.dalletro.app.model;

/**
 * What a goods share shows: link, title, thumbnail and text.
 */
public class ShareInfo {
    private String url;
    private String title;
    private String logo;
    private String describe;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }
}
