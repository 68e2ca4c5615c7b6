/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), a share service that is not
 * rebuilt: a picture to share, from a resource, a URL or a local file, with an optional thumb.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "image " + source + (thumb != null ? " (thumb " + thumb.source + ")" : "");
    }
}
