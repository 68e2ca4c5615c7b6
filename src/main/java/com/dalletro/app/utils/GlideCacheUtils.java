/*
 * Reports and clears the image caches of Glide. Disk clearing is moved off the main thread when
 * called there, and memory clearing takes effect only on the main thread, so clearImageAllCache
 * works from either thread for one half only. The reported size is the sum of file lengths under
 * the cache folder that InternalCacheDiskCacheFactory uses by default, formatted in 1024-based
 * units.
 */
package com.dalletro.app.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.math.BigDecimal;

/**
 * <p>描述：Glide图片缓存的大小和清除 <p>
 */
public class GlideCacheUtils {
    private static GlideCacheUtils instance;

    private GlideCacheUtils() {
    }

    public static GlideCacheUtils getInstance() {
        if (instance == null) {
            synchronized (GlideCacheUtils.class) {
                if (instance == null) {
                    instance = new GlideCacheUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 清除图片磁盘缓存（在子线程中进行）
     */
    public void clearImageDiskCache(final Context context) {
        // Glide requires clearDiskCache to run off the main thread. Called from the main thread it
        // starts a new thread and returns before the clearing ends; from any other thread it
        // clears synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除图片内存缓存（须在主线程）
     */
    public void clearImageMemoryCache(Context context) {
        // Called off the main thread, this does nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * 清除图片所有缓存
     */
    public void clearImageAllCache(Context context) {
        // The disk clear may still be running on its own thread when the memory clear finishes.
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }

    /**
     * 获取Glide磁盘缓存的大小，如 "0.0Byte"、"1.25MB"
     */
    public String getCacheSize(Context context) {
        return getFormatSize(getFolderSize(getCacheDir(context)));
    }

    private File getCacheDir(Context context) {
        // Measures Glide's default internal cache folder inside the app cache dir; a cache placed
        // elsewhere would not be counted.
        return new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * Recursive sum of file lengths; a missing folder has no listing and is not a file, so it
     * counts as 0.
     */
    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // For example, 1,310,720 bytes gives 1280 KB, then 1.25 MB, so "1.25MB". Below 1024 bytes
        // the raw double is printed, so 0 gives "0.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // BigDecimal of the double is rounded half-up to two places; toPlainString avoids
            // exponent notation.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
