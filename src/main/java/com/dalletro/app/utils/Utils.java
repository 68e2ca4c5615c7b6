/*
 * Static helpers for an Android shop app: app version, APK install, price formatting, text spans,
 * status bar and keyboard control, dialing, clipboard, courier lists and list sizing. getContext,
 * checkApkFile, getTopActivity and isActivityTop read the two static fields that init fills, so
 * init must run first from the Application; before that they see null. The other methods work only
 * from their arguments.
 */
package com.dalletro.app.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalletro.app.R;
import com.dalletro.app.model.CourierCompany;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * <p>描述：工具类 <p>
 */
public class Utils {
    /**
     * Application context set by init; it outlives every Activity, so holding it statically keeps
     * no screen alive.
     */
    private static Context context;
    /**
     * Weak so a finished Activity can still be garbage collected; get() may then return null.
     */
    private static WeakReference<Activity> topActivity;

    private Utils() {
    }

    /**
     * 在Application中初始化：保存应用的Context，并记下最上层的Activity
     */
    public static void init(Application app) {
        context = app.getApplicationContext();
        // Tracks the latest created or resumed Activity. Example: A resumes, then B is created and
        // resumed, so B is top; when B is destroyed the reference becomes null and stays null
        // until A's onActivityResumed records A again.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed Activity is the recorded one, so destroying a
                // background Activity leaves the top untouched.
                if (topActivity != null && topActivity.get() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 最近创建或回到前台的Activity，没有时为null
     */
    public static Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    /**
     * 是否未登录：没有保存的token
     */
    public static boolean isNotLogin(Context context) {
        // Passes "" as the default, so a missing token and an empty one both count as not logged
        // in.
        return TextUtils.isEmpty((String) SPUtils.get(context, "token", ""));
    }

    /**
     * 指定的Activity是否在最上层
     */
    public static boolean isActivityTop(Class<?> cls, Context context) {
        Activity activity = getTopActivity();
        // Compares exact classes, so an instance of a subclass of cls gives false.
        return activity != null && activity.getClass().equals(cls);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Null here becomes versionCode 0 and versionName "" in the two getters below.
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 外部存储下的目录，不存在时创建
     */
    public static File checkAndMkdirs(String dir) {
        // dir is relative to the external storage root and may span several levels, which mkdirs
        // creates together.
        File file = new File(Environment.getExternalStorageDirectory(), dir);
        if (!file.exists()) {
            // The File is returned whether or not mkdirs managed to create it.
            file.mkdirs();
        }
        return file;
    }

    /**
     * 是否是完整的安装包
     */
    public static boolean checkApkFile(String apkFilePath) {
        // Uses the context stored by init; getPackageArchiveInfo returns null when the file cannot
        // be parsed as a package, so a non-null result means the archive is readable.
        PackageInfo info = getContext().getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        return info != null;
    }

    /**
     * 安装apk；Android 7.0起通过FileProvider（authority 为 包名.fileprovider）提供文件
     */
    public static void install(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets a non-Activity context, such as the Application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]$");

    /**
     * 是否是网址(http、https、ftp)
     */
    public static boolean isURL(String str) {
        // null and "" give false before the pattern runs; trimming keeps surrounding spaces from
        // failing the match.
        return !TextUtils.isEmpty(str) && URL.matcher(str.trim()).matches();
    }

    public static String null2Empty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 价格保留两位小数，如 9.9 -> "9.90"
     */
    public static String fmtDprice(double price) {
        // Going through String.valueOf keeps the decimal the double prints as: 2.675 gives "2.68",
        // whereas new BigDecimal(2.675) holds 2.67499... and would round to "2.67". NaN and
        // infinities make the constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 价格保留两位小数，如 "9.9" -> "9.90"；不是数字时原样返回
     */
    public static String fmtPrice(String price) {
        try {
            // trim lets " 9.9 " parse; toPlainString avoids exponent output, so "1e2" gives
            // "100.00".
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            // Reached for non-numeric text, which comes back unchanged, and for null, whose trim
            // throws NullPointerException and which comes back as "".
            return null2Empty(price);
        }
    }

    /**
     * 文字中第一处someText的字号改为size(sp)
     */
    public static SpannableString setTextViewSomeSize(Context context, String text, String someText, int size) {
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is styled; indexOf("") returns 0, so the length check keeps an
        // empty someText from adding a zero-length span.
        int start = text.indexOf(someText);
        if (start >= 0 && someText.length() > 0) {
            // The true flag makes size a dp value; EXCLUSIVE_EXCLUSIVE leaves text inserted at
            // either edge unstyled.
            spannable.setSpan(new AbsoluteSizeSpan(size, true), start, start + someText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 文字中第一处someText的颜色改为colorId
     */
    public static SpannableString setTextViewHasColor(Context context, String text, String someText, int colorId) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(someText);
        if (start >= 0 && someText.length() > 0) {
            // colorId is a color resource id resolved through ContextCompat, not a color value.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, start + someText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 文字中第一处someText的字号改为size(sp)、颜色改为colorId
     */
    public static SpannableString setTextViewSizeColor(Context context, String text, String someText, int size, int colorId) {
        // Reuses the colour method, then adds a size span over the same range, found again by
        // indexOf.
        SpannableString spannable = setTextViewHasColor(context, text, someText, colorId);
        int start = text.indexOf(someText);
        if (start >= 0 && someText.length() > 0) {
            spannable.setSpan(new AbsoluteSizeSpan(size, true), start, start + someText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 状态栏透明，界面内容（整屏图片）延伸到状态栏下
     */
    public static void setImageStatus(Activity activity) {
        Window window = activity.getWindow();
        // A translucent-status flag would override the colour set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content lie under the status bar; LAYOUT_STABLE keeps the insets
        // steady as bars show and hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏颜色
     */
    public static void setStatusBg(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    public static void hideSoftInput(Activity activity) {
        // With nothing focused, the decor view still supplies the window token that
        // hideSoftInputFromWindow needs.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        // The view must be focusable and focused first, since the input method is shown for the
        // focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity activity) {
        // Sets the window's soft input state instead of showing the keyboard now; it appears when
        // the window gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 快递公司列表：名称(com)和编码(no)
     */
    public static List<CourierCompany> getKd(Context context) {
        String[] names = context.getResources().getStringArray(R.array.utils_kd_names);
        String[] codes = context.getResources().getStringArray(R.array.utils_kd_codes);
        List<CourierCompany> list = new ArrayList<>();
        // Pairs names and codes by index and stops at the shorter array, so extra entries in the
        // longer one are dropped.
        for (int i = 0; i < names.length && i < codes.length; i++) {
            CourierCompany kd = new CourierCompany();
            kd.setCom(names[i]);
            kd.setNo(codes[i]);
            list.add(kd);
        }
        return list;
    }

    /**
     * 按全部子项的高度设置ListView的高度（嵌套在滚动控件中时）
     */
    public static void resizeListHeigt(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh and measured unconstrained, so its natural height is used.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        // The list must already have layout params, as it does once inflated in a parent; only
        // their height is replaced.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. Example: three 40px rows with a 1px divider
        // give 120 + 2 = 122px; an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
