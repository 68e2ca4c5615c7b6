/*
 * Adapter that lets the ImageWatcher big-image viewer load each picture through the app's
 * ImageLoader singleton into the target view; the context argument is not used.
 */
package com.dalletro.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dalletro.app.utils.imageloader.ImageLoader;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * <p>描述：大图浏览（ImageWatcherHelper）的图片加载 <p>
 */
public class ImageWacherLoader implements ImageWatcherHelper.Loader {

    @Override
    public void load(Context context, String url, ImageView target) {
        ImageLoader.getInstance().load(url).into(target);
    }
}
