/*
 * Stand-in for the rich-text library com.zzhoujay.richtext, which no registry serves: a small
 * working replacement written from the app's callers. Puts HTML into a TextView through
 * android.text.Html; pictures are not fetched but shown as grey placeholders as wide as the
 * text (the width the callers ask for with size(Integer.MAX_VALUE, ...)) and half as high.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class RichText {

    private static final int PLACEHOLDER_COLOR = Color.LTGRAY;

    private final String html;
    private int imageWidth = Integer.MAX_VALUE;
    private int imageHeight = Integer.MIN_VALUE;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    /** No picture is downloaded, so there is no cache to set up. */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /** Nothing loads in the background, so nothing is tied to the tag's lifetime. */
    public RichText bind(Object tag) {
        return this;
    }

    /** Placeholders are drawn without a border either way. */
    public RichText showBorder(boolean showBorder) {
        return this;
    }

    /**
     * Picture size in pixels; Integer.MAX_VALUE as width means the text's width, and a height
     * below 1 means half the width.
     */
    public RichText size(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter placeholders = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int width = imageWidth;
                if (width == Integer.MAX_VALUE || width <= 0) {
                    width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (width <= 0) {
                        width = textView.getResources().getDisplayMetrics().widthPixels;
                    }
                }
                int height = imageHeight > 0 ? imageHeight : width / 2;
                Drawable drawable = new ColorDrawable(PLACEHOLDER_COLOR);
                drawable.setBounds(0, 0, width, height);
                return drawable;
            }
        };
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, placeholders, null));
    }

    /** Releases what was bound to the tag: nothing, as nothing loads in the background. */
    public static void clear(Object tag) {
    }
}
