package com.dalletro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotTool {

    /**
     * 获取View控件的截图
     *
     * @param view 要截图的容器
     * @return 截图
     */
    public static Bitmap getBitmapByView(ViewGroup view) {
        // Height is the sum of the direct children's heights, so a container with one tall child
        // yields that child's full height rather than the visible height.
        int h = 0;
        Bitmap bitmap = null;
// 获取所有子View的总高度
        for (int i = 0; i < view.getChildCount(); i++) {
            h += view.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel, so children are painted white to keep transparent
            // areas from showing the bitmap's initial black.
            view.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
// 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(view.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    public static String savePic(ViewGroup view) {
        // The bitmap is recycled inside compressAndSave, so it is never handed back to the caller.
        return compressAndSave(getBitmapByView(view));
    }
    private static String image_path = "/pg_img/";
    private static String lastPhotoPath;
    /**
     * 存储图片到磁盘
     */
    public static String save2SDcard(Bitmap bitmap ) {
        File image_dir = new File(Environment.getExternalStorageDirectory() + image_path);
        // 判断目标文件夹是否存在，如果没有，则创建
        if (!image_dir.exists()) {
            // mkdir creates only the last directory level; if this fails, the stream below throws,
            // the exception is printed, and null is returned.
            image_dir.mkdir();
        }
        // 文件名
        File image_file = new File(image_dir,
                System.currentTimeMillis() + ".jpg");

        try {
            FileOutputStream fos = new FileOutputStream(image_file);
            // JPEG at quality 50; a file that cannot be opened gives null, a failed compress
            // still returns the path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image_file.getAbsolutePath();
    }

    /**
     * 方法 压缩Bitmap并保存到存储卡，返回保存路径
     *
     * @param tempBitmap 要保存的图片，保存后会被回收
     * @return 图片路径，写入失败时为null
     */
    public static String compressAndSave(Bitmap tempBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compression must come before recycle, since a recycled bitmap has no pixels left to
        // encode.
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] bfile = baos.toByteArray();
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
// 这段代码是保存截屏图片的
        String photoPath = getPhotoPath();
        // A failed write returns null instead of the path.
        if (!write2SDcardFromBytes(photoPath, bfile)) {
            return null;
        }
        lastPhotoPath = photoPath;
        return photoPath;
    }

    /**
     * Returns false on an I/O error and true otherwise, including an empty path or null bytes.
     */
    public static boolean write2SDcardFromBytes(String photoPath, byte[] bfile) {


        FileOutputStream fos = null;
        try {
            if (TextUtils.isEmpty(photoPath) || bfile == null) {
                return true;
            }
            fos = new FileOutputStream(photoPath);


            fos.write(bfile);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * 方法 获取 图片保存路径
     */
    public static String getPhotoPath() {
        // The name comes from the current millisecond, so each call yields a new path.
        String imgName = System.currentTimeMillis() + "_image.jpg";
        String filePath = Environment.getExternalStorageDirectory()
                .getPath() + image_path;
        File fileDirectory = new File(filePath);
        if (!fileDirectory.exists()) {
            // mkdirs also creates missing parent directories.
            fileDirectory.mkdirs();
        }
        return new File(filePath, imgName).getPath();
    }
    /**
     * 按480x800的目标尺寸缩小采样后解码图片
     *
     * @param path 图片路径
     */
    public static Bitmap getSmallBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();//创建一个对象
        options.inJustDecodeBounds = true;//只解码尺寸，不分配像素
        BitmapFactory.decodeFile(path, options);
        // Example: a 1080x1920 source gives round(1920/800)=2 and round(1080/480)=2, so sample
        // size 2.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);// 按采样率解码出缩小后的Bitmap对象
    }

    /**
     * @param options   已解码出原图尺寸的参数
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @return 采样率，宽高比例中较小的一个
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio is used so that neither decoded side drops far below its target.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    /**
     * 删除截屏文件
     */
    public static void removePic() {
        // Deletes only the file saved by the most recent compressAndSave call.
        String photoPath = lastPhotoPath;
        if (photoPath == null) {
            return;
        }
        try {
            File file = new File(photoPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getPx (Context mContext){
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Scales 40 by the smaller of width/480 and height/800. Example: 1080x1920 gives min(2.25,
        // 2.4)*40 = 90.
        return Math.round( Math.min((dm.widthPixels / 480f),(dm.heightPixels / 800f)) * 40);
    }

}
