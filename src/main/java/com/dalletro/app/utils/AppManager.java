/*
 * Keeps a process-wide stack of open activities so that all of them can be finished in one call.
 * The single instance and the stack are created together on the first getAppManager call, under a
 * class lock with a second null check. addActivity and removeActivity therefore depend on
 * getAppManager having created the stack first. finishAllActivityAndExit only delegates to
 * finishAllActivity.
 */
package com.dalletro.app.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * <p>描述：Activity栈管理，BaseActivity在创建时加入、销毁时移除 <p>
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                    activityStack = new Stack<>();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // The loop walks a copy of the stack, so a removeActivity call made while it runs cannot
        // disturb the iteration; null entries and activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is emptied even for entries whose finish was skipped.
        activityStack.clear();
    }

    /**
     * 结束所有Activity，退出应用的界面。进程不被杀死，调用者随后可以再打开新的界面（如登录后进入首页）。
     */
    public void finishAllActivityAndExit(Context context) {
        finishAllActivity();
    }
}
