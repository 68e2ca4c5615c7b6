/*
 * Stand-in for the video player library com.dawn.qsvideoplayer, a video renderer that is not
 * rebuilt: a plain view that shows the cover picture with a play mark and keeps the player's
 * settings and state. It decodes and plays nothing.
 */
package com.dawn.qsvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class DemoQSVideoView extends FrameLayout {

    private final ImageView coverImageView;
    private String url;
    private String title;
    private boolean mute;
    private int aspectRatio;
    private boolean playing;

    public DemoQSVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView playMark = new TextView(context);
        playMark.setText("\u25B6");
        playMark.setTextSize(40);
        playMark.setTextColor(Color.WHITE);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        playing = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Display mode 0..5: fit, fill, original size, stretch, 16:9, 4:3. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void play() {
        playing = url != null;
    }

    public void release() {
        playing = false;
    }
}
