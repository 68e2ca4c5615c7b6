package com.dalletro.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * <p>描述：搜索联想输入框的过滤器：只接受汉字、字母、数字和空格，去掉表情和特殊符号 <p>
 */
public class LenovoFilter implements InputFilter {
    private static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5 ]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String kept = NOT_ALLOWED.matcher(input).replaceAll("");
        // null keeps the input as it is
        return kept.equals(input) ? null : kept;
    }
}
