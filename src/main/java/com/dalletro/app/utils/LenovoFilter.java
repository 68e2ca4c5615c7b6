package com.dalletro.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * <p>描述：搜索联想输入框的过滤器：去掉表情符号，文字、数字和商品名里的符号（如 8+256G、1.5米）照常保留，
 * 所以填入的联想词和搜索历史与原文一样长 <p>
 */
public class LenovoFilter implements InputFilter {
    private static final Pattern NOT_ALLOWED = Pattern.compile("[^\\u0000-\\uFFFF]|[\\u2600-\\u27BF\\uFE0F\\u200D]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String kept = NOT_ALLOWED.matcher(input).replaceAll("");
        // null keeps the input as it is
        return kept.equals(input) ? null : kept;
    }
}
