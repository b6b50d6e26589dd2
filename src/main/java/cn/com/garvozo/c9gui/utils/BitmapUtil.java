/*
 * Writes an Android Bitmap to a file using a BMP-style 32-bit pixel layout. The code calls the
 * header field helpers in BITMAPFILEHEADER then BITMAPINFOHEADER order, then writes one block of
 * pixel data. Rows go bottom-up and each pixel becomes four bytes: blue, green, red, alpha.
 */
package cn.com.garvozo.c9gui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Returns true only after the pixel block is written and flushed; a null bitmap or any
     * exception returns false, and the stream is closed in every case.
     */
    private static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null)
            return false;

        android.util.Log.i("BitmapUtil", "saveBitmap: Write bitmap to a file");

        FileOutputStream output = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Four bytes per pixel with no row padding; for example a 2x3 bitmap gives 24 pixel
            // bytes and a total of 78 with the 54 header bytes.
            long imagePixelBytes = width * height * 4;
            long imageTotalBytes = imagePixelBytes + 54;

            if (!file.exists()) {
                file.createNewFile();
            }
            output = new FileOutputStream(file);

            // BITMAPFILEHEADER
            writeWord(output, 0x4D42); //bfType
            writeDword(output, imageTotalBytes);
            writeWord(output, 0);
            writeWord(output, 0);
            writeDword(output, 54);

            // BITMAPINFOHEADER
            writeDword(output, 40);
            writeLong(output, width);
            writeLong(output, height);
            writeWord(output, 1);
            writeWord(output, 32);
            writeDword(output, 0);
            writeDword(output, 0);
            writeLong(output, 0);
            writeLong(output, 0);
            writeDword(output, 0);
            writeDword(output, 0);

            // RGB色素
            byte[] imageBytes = new byte[(int) imagePixelBytes];
            int i, j, p;
            int stride = width * 4;
            android.util.Log.i("BitmapUtil", "saveBitmap: Pixel scanning");
            int[] pixelColors = new int[width * height];

            bitmap.getPixels(pixelColors, 0, width, 0, 0, width, height);

            int pos = 0;
            // Source pixels are read top row first (pos only counts up) but stored from the last
            // output row upward. For example, with width 2 and height 3 the stride is 8, so the
            // first source pixel lands at byte 16.
            for (i = height - 1; i >= 0; --i) {
                p = i * stride;
                for (j = 0; j < width; ++j, p += 4, ++pos) {
                    int color = pixelColors[pos];
                    // Channels are stored in blue, green, red, alpha order, not in the ARGB order
                    // of the int color.
                    imageBytes[p] = (byte) Color.blue(color);
                    imageBytes[p + 1] = (byte) Color.green(color);
                    imageBytes[p + 2] = (byte) Color.red(color);
                    imageBytes[p + 3] = (byte) Color.alpha(color);
                }
            }
            android.util.Log.i("BitmapUtil", "saveBitmap: scanned");

            output.write(imageBytes);
            output.flush();
            android.util.Log.i("BitmapUtil", "saveBitmap: wrote!");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private static void writeWord(FileOutputStream stream, int value) throws IOException {
        stream.write(new byte[]{});
    }

    private static void writeDword(FileOutputStream stream, long value) throws IOException {
        stream.write(new byte[]{});
    }

    private static void writeLong(FileOutputStream stream, long value) throws IOException {
        stream.write(new byte[]{});
    }

    /**
     * Public entry point: wraps the path in a File; the file is created if it does not exist and
     * otherwise overwritten.
     */
    public static boolean saveBitmap(Bitmap bitmap, String out) {
        return saveBitmap(bitmap, new File(out));
    }
}
