/*
 * Renders text as a square-module QR code bitmap of the size fixed at construction. zxing encodes
 * the content as UTF-8 with a one-module margin into a BitMatrix of exactly width × height, which
 * is copied cell by cell into an ARGB pixel array and then into a new bitmap. A fresh bitmap is
 * built on each call, and encoding errors reach the caller as WriterException.
 */
package com.dalletro.app.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：生成二维码图片（zxing），黑色码点，白色底 <p>
 */
public class QRCodeTool {
    private final int width;
    private final int height;

    public QRCodeTool(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @param content 二维码内容
     * @return width x height 的二维码图片
     */
    public Bitmap bitmap(String content) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module white border instead of zxing's wider default quiet
        // zone.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout, so in a 300-wide image the point (10, 2) lands at index 610.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride equal to width matches the row-major array built above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
