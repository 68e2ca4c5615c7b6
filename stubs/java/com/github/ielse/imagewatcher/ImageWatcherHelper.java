/*
 * Stand-in for the picture viewer library com.github.ielse.imagewatcher, which no registry
 * serves: a small working replacement written from the app's callers. The app creates the helper
 * with its picture loader and gives it the back key first; it never opens a picture through it
 * (nothing calls a show method), so no picture is ever open and back is left to the screen.
 */
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public final class ImageWatcherHelper {

    /** Loads the picture at url into target (the app's utils.ImageWacherLoader does it with Glide). */
    public interface Loader {
        void load(Context context, String url, ImageView target);
    }

    private final Activity activity;
    private final Loader loader;

    private ImageWatcherHelper(Activity activity, Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Closes an open picture and returns true; with none open (always, see above) returns false. */
    public boolean handleBackPressed() {
        return false;
    }
}
