/*
 * Stand-in for the picture picker library com.yjz.imageSelector, which no registry serves: a
 * small working replacement written from the app's callers. start() opens ImageSelectorActivity
 * for a result; the chosen paths come back in the "select_result" string list extra.
 */
package com.yjz.imageSelector;

import android.app.Activity;
import android.content.Intent;

public final class ImageSelector {

    private boolean singleMode = true;

    private ImageSelector() {
    }

    public static ImageSelector builder() {
        return new ImageSelector();
    }

    /** The stand-in picker hands pictures back as they are: there is no crop step. */
    public ImageSelector setCrop(boolean crop) {
        return this;
    }

    public ImageSelector setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE_MODE, singleMode);
        activity.startActivityForResult(intent, requestCode);
    }
}
