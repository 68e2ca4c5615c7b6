/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), a share service that is not
 * rebuilt: a web link to share, with its title, description and thumb.
 */
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "web " + url + " \"" + title + "\" " + description + (thumb != null ? " with " + thumb : "");
    }
}
