/*
 * Stand-in for the time picker library com.bigkoo.pickerview, which no registry serves: a small
 * working replacement written from the app's callers. Lets the app bind its own picker layout.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** Called once with the view inflated from the layout given to setLayoutRes. */
    void customLayout(View v);
}
