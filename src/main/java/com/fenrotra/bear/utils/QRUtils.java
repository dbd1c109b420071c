/*
 * Encodes a string as a UTF-8 QR code bitmap of about size by size pixels, black on white, then
 * trims surplus white margin. ZXing encoding errors propagate as WriterException.
 */
package com.fenrotra.bear.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QRUtils {

    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private static final int PADDING_SIZE_MIN = 20;

    public static Bitmap createQRCode(String url, int size)
            throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(url,
                BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        //增加对二维码白边的处理
        int left = 0, bottom = 0;
        boolean found = false;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // left and bottom record the column and row of the first dark pixel in a row-major
                // scan, so bottom is in fact the top margin.
                if (matrix.get(x, y)) {
                    if (!found) {
                        found = true;
                        left = x;
                        bottom = y;
                    }
                    pixels[y * width + x] = BLACK;
                }
                else {
                    pixels[y * width + x] = WHITE;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        //进行白边的处理
        if (left > PADDING_SIZE_MIN)  {
            int cropLeft = left - PADDING_SIZE_MIN;
            int cropBottom = bottom - PADDING_SIZE_MIN;
            if ((cropLeft >= 0) && (cropBottom >= 0)) {
                bitmap = Bitmap.createBitmap(bitmap, cropLeft, cropBottom, width - cropLeft * 2, height - cropBottom * 2);
            }
        }
        return bitmap;
    }
}
