/*
 * Binds the main screen's tab indicator from a root view into MainActivity, and unbind clears it
 * once; a second unbind throws.
 */
package com.dalletro.app.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the whole window, using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A repeated unbind fails here rather than clearing the field twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field, so this binding counts as released from here on.
        this.target = null;
        target.alphaIndicator = null;

    }
}
