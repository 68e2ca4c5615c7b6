/*
 * A Builder gathers the context, optional text and cancel flag; build creates the dialog, which
 * shows the view_load_dialog layout and applies them.
 */
package com.dalletro.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;

/**
 * 加载中对话框：转圈，可带一行文字；canCancel 决定返回键和点外面能否取消。
 */
public class LoadDialog extends Dialog {

    private LoadDialog(Builder builder) {
        super(builder.context, R.style.centerDialog);
        setContentView(R.layout.view_load_dialog);
        TextView tvText = findViewById(R.id.view_load_text);
        tvText.setText(builder.loadText);
        // Null or empty text hides the text line entirely.
        tvText.setVisibility(TextUtils.isEmpty(builder.loadText) ? View.GONE : View.VISIBLE);
        // canCancel defaults to false, so a dialog built without it ignores both back and outside
        // taps.
        setCancelable(builder.canCancel);
        setCanceledOnTouchOutside(builder.canCancel);
    }

    public static class Builder {
        private Context context;
        private String loadText;
        private boolean canCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(String loadText) {
            this.loadText = loadText;
            return this;
        }

        public Builder canCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        public LoadDialog build() {
            return new LoadDialog(this);
        }
    }
}
