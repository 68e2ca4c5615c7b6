/*
 * Input filter that builds the text an edit would produce and rejects the edit unless the whole
 * result matches the money pattern.
 */
package com.dalletro.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * <p>描述：金额输入过滤器：只能输入数字和一个小数点，小数点后最多两位 <p>
 */
public class MoneyValueFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        // For example, with "12.3" in the field, typing "4" gives "12.34", which is accepted, but
        // a further "5" gives "12.345", which is refused. An empty result matches, so deleting
        // everything is allowed.
        String result = dest.subSequence(0, dstart).toString() + input + dest.subSequence(dend, dest.length());
        if (!MONEY.matcher(result).matches()) {
            // refuse the change
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
