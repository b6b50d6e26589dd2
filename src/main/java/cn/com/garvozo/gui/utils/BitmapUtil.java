/*
 * Writes an Android Bitmap to disk as an uncompressed 24-bit BMP file. The public saveBitmap wraps
 * the path in a File and calls the private overload. That overload writes a 14-byte file header
 * and a 40-byte info header through the little-endian helpers, then writes all pixel rows in one
 * call. Alpha is dropped, and any failure is reported as false.
 */
package cn.com.garvozo.gui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 将位图保存在指定的目录下
     *
     * @param bitmap,位图
     * @param file，将要保存的具体路径
     * @return true表示保存成功，false表示保存失败
     */
    private static boolean saveBitmap(Bitmap bitmap, File file) {
        // A null bitmap returns false before any file is created.
        if (bitmap == null) {
            return false;
        }

        // 位图大小
        int nBmpWidth = bitmap.getWidth();
        int nBmpHeight = bitmap.getHeight();

        // 图像数据大小
        int bufferSize = nBmpHeight * (nBmpWidth * 3 + nBmpWidth % 4);

        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                // 文件不存在时新建
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            // bitmap文件
            // 保存位图文件头
            writeWord(fileOutputStream, 0x4D42);// bfType;

            // The total file size is both headers (14 + 40 bytes) plus the padded pixel data.
            writeDword(fileOutputStream, 14 + 40 + bufferSize);// bfSize;
            writeWord(fileOutputStream, 0);// bfReserved1;
            writeWord(fileOutputStream, 0);// bfReserved2;
            writeDword(fileOutputStream, 14 + 40);// bfOffBits;

            // 保存位图信息头
            writeDword(fileOutputStream, 40);
            // biSize;
            writeLong(fileOutputStream, nBmpWidth);
            // biWidth;
            writeLong(fileOutputStream, nBmpHeight);
            // biHeight;
            writeWord(fileOutputStream, 1);
            // biPlanes;
            writeWord(fileOutputStream, 24);
            // biBitCount;
            writeDword(fileOutputStream, 0);
            // biCompression;
            writeDword(fileOutputStream, 0);
            // biSizeImage;
            writeLong(fileOutputStream, 0);
            // biXPelsPerMeter;
            writeLong(fileOutputStream, 0);
            // biYPelsPerMeter;
            writeDword(fileOutputStream, 0);
            // biClrUsed;
            writeDword(fileOutputStream, 0);// biClrImportant;

            // 存储图像数据
            int nColor = 0;
            int nLinebyte = nBmpWidth * 3 + nBmpWidth % 4;
            // Rows are filled from the last buffer row upward, because a BMP with a positive
            // height is stored bottom-up: bitmap row 0 lands in buffer row height - 1.
            int wInvertCurRow = nBmpHeight - 1;
            byte[] pImgData = new byte[bufferSize];
            for (int i = 0; i < nBmpHeight; i++) {
                for (int j = 0, k = 0; j < nBmpWidth; j++, k += 3) {
                    nColor = bitmap.getPixel(j, i);
                    // Each pixel is stored as blue, green, red; padding bytes at the end of a row
                    // stay zero from array creation.
                    pImgData[wInvertCurRow * nLinebyte + k + 0] = (byte) Color.blue(nColor);
                    pImgData[wInvertCurRow * nLinebyte + k + 1] = (byte) Color.green(nColor);
                    pImgData[wInvertCurRow * nLinebyte + k + 2] = (byte) Color.red(nColor);
                }
                wInvertCurRow--;
            }
            fileOutputStream.write(pImgData);
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both success and failure; an error on close is only logged.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Writes the low 16 bits little-endian, so 24 becomes the bytes 0x18, 0x00.
     */
    private static void writeWord(FileOutputStream fileOutputStream, int value)
            throws IOException {
        byte[] b = new byte[2];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        fileOutputStream.write(b);
    }

    /**
     * Writes the low 32 bits little-endian, so 54 becomes 0x36, 0x00, 0x00, 0x00.
     */
    private static void writeDword(FileOutputStream fileOutputStream, long value)
            throws IOException {
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        b[2] = (byte) (value >> 16 & 0xff);
        b[3] = (byte) (value >> 24 & 0xff);
        fileOutputStream.write(b);
    }

    /**
     * Produces the same byte layout as writeDword and is used for the signed header fields.
     */
    private static void writeLong(FileOutputStream fileOutputStream, long value)
            throws IOException {
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xff);
        b[1] = (byte) (value >> 8 & 0xff);
        b[2] = (byte) (value >> 16 & 0xff);
        b[3] = (byte) (value >> 24 & 0xff);
        fileOutputStream.write(b);
    }

    /**
     * 将位图保存在指定的目录下
     *
     * @param bitmap,位图
     * @param absPath，将要保存的具体路径
     * @return true表示保存成功，false表示保存失败
     */
    public static boolean saveBitmap(Bitmap bitmap, String absPath) {
        return saveBitmap(bitmap, new File(absPath));
    }
}
