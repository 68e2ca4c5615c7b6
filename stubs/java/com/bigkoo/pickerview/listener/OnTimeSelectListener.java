/*
 * Stand-in for the time picker library com.bigkoo.pickerview, which no registry serves: a small
 * working replacement written from the app's callers. Receives the date that the picker returns.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** Called by TimePickerView.returnData() with the selected date and the picker's view. */
    void onTimeSelect(Date date, View v);
}
