/*
 * Stand-in for the picture picker library com.yjz.imageSelector, which no registry serves: the
 * picker screen, a plain stand-in for the phone's gallery. It picks at once and finishes with
 * RESULT_OK: the pictures named by the Java system property "stub.imageSelector.path" (paths
 * separated by commas; only the first in single mode), or, when that is not set, a new 640x480
 * solid blue JPEG that it writes into the app's cache folder "image_selector".
 */
package com.yjz.imageSelector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    static final String EXTRA_SINGLE_MODE = "single_mode";
    private static final String EXTRA_RESULT = "select_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        String setting = System.getProperty("stub.imageSelector.path");
        if (setting != null && setting.trim().length() > 0) {
            for (String path : setting.split(",")) {
                if (path.trim().length() > 0) {
                    paths.add(path.trim());
                }
            }
        } else {
            try {
                paths.add(createPicture().getAbsolutePath());
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        if (getIntent().getBooleanExtra(EXTRA_SINGLE_MODE, true) && paths.size() > 1) {
            paths.subList(1, paths.size()).clear();
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private File createPicture() throws IOException {
        File dir = new File(getCacheDir(), "image_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4A, 0x90, 0xD9));
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return file;
    }
}
