/*
 * A lazily created singleton hands out one Request per image load; each records its model, a
 * String URL or a File, plus options set by chained calls. into turns them into Glide
 * RequestOptions and an optional cross-fade transition, then starts the load into the given
 * ImageView.
 */
package com.dalletro.app.utils.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * <p>描述：图片加载（Glide） <p>
 * ImageLoader.getInstance().load(url).error(..).placeholder(..).centerCrop().circle().crossFade().into(imageView);
 * circle crops to a centred circle whatever the scale option; otherwise centerCrop or centerInside
 * applies, and without either the image view's own scale type does.
 */
public class ImageLoader {
    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        // Double-checked, so the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public Request load(File file) {
        return new Request(file);
    }

    /**
     * 一次加载的参数
     */
    public static class Request {
        private static final int SCALE_NONE = 0;
        private static final int SCALE_CENTER_CROP = 1;
        private static final int SCALE_CENTER_INSIDE = 2;

        /**
         * Passed to Glide's load as given, so Glide picks how to fetch it from its type.
         */
        private final Object model;
        /**
         * 0 means not set, and into then leaves the matching Glide option unset; the same holds
         * for placeholderId.
         */
        private int errorId;
        private int placeholderId;
        /**
         * Only the last of centerCrop and centerInside counts, since each overwrites this field.
         */
        private int scale = SCALE_NONE;
        private boolean circle;
        private boolean crossFade;

        private Request(Object model) {
            this.model = model;
        }

        /**
         * 加载失败时显示的图片
         */
        public Request error(int resId) {
            this.errorId = resId;
            return this;
        }

        /**
         * 加载中显示的图片
         */
        public Request placeholder(int resId) {
            this.placeholderId = resId;
            return this;
        }

        public Request centerCrop() {
            this.scale = SCALE_CENTER_CROP;
            return this;
        }

        public Request centerInside() {
            this.scale = SCALE_CENTER_INSIDE;
            return this;
        }

        /**
         * 圆形图片
         */
        public Request circle() {
            this.circle = true;
            return this;
        }

        /**
         * 淡入显示
         */
        public Request crossFade() {
            this.crossFade = true;
            return this;
        }

        public void into(ImageView imageView) {
            // Options are rebuilt on each call, so one Request can be loaded into several views.
            RequestOptions options = new RequestOptions();
            if (errorId != 0) {
                options = options.error(errorId);
            }
            if (placeholderId != 0) {
                options = options.placeholder(placeholderId);
            }
            if (circle) {
                options = options.circleCrop();
            } else if (scale == SCALE_CENTER_CROP) {
                options = options.centerCrop();
            } else if (scale == SCALE_CENTER_INSIDE) {
                options = options.centerInside();
            }
            // Glide.with ties the load to the lifecycle of the view's context.
            RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                    .load(model)
                    .apply(options);
            if (crossFade) {
                builder = builder.transition(DrawableTransitionOptions.withCrossFade());
            }
            builder.into(imageView);
        }
    }
}
