/*
 * Shows a remaining time as hh:mm:ss and runs a CountDownTimer from it; each tick and the finish
 * update the text and are passed on to an optional TimerListener.
 */
package com.dalletro.app.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 倒计时：以 时:分:秒 显示剩余时间，每秒刷新，结束时回调 onFinish。
 */
public class CountDownView extends AppCompatTextView {

    private long mTime;
    private CountDownTimer mTimer;
    private TimerListener mTimerListener;

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showTime(0);
    }

    /**
     * 剩余时间，毫秒
     */
    public void setTime(long millis) {
        // Each later start counts from this value, so a stopped countdown restarts from it, not
        // from where it stopped.
        mTime = millis;
        showTime(millis);
    }

    /**
     * 从 setTime 给的剩余时间开始倒数；正在倒数的会被替换
     */
    public void startCountDown() {
        stopCountDown();
        // Ticks every 1000 ms from the last value given to setTime.
        mTimer = new CountDownTimer(mTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
                if (mTimerListener != null) {
                    mTimerListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared so a later stopCountDown does nothing.
                mTimer = null;
                showTime(0);
                if (mTimerListener != null) {
                    mTimerListener.onFinish();
                }
            }
        };
        mTimer.start();
    }

    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setOnTimerListener(TimerListener listener) {
        mTimerListener = listener;
    }

    private void showTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // Example: 3725000 ms is 3725 s, shown as "01:02:05". Negative input shows zero; hours do
        // not wrap, so 100 hours shows "100:00:00".
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
