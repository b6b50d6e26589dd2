/*
 * Keeps images on shared storage under FILE_PATH, naming each file with Md5.encode of its URL so
 * that setBitmap2Local, which writes a PNG, and getBitmapFromLocal, which reads it back, meet on
 * the same file. Reading goes through getFitSampleBitmap: it buffers the whole stream with
 * readStream, decodes once for size only, lets calculateInSampleSize choose a power-of-two shrink
 * factor, then decodes the pixels. getFitSampleBitmap2 follows the same steps for a smaller
 * target. Each keeps its last result in its own static field. deleteDirectory and deleteFile
 * remove cached files, recursing depth-first.
 */
package cn.com.garvozo.gui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 缓存的工具类
 */
public class LocalCacheUtils {


    public final static String FILE_PATH = "/sdcard/Pictures";
    public final static String BMP_FILE_PATH = "/c9root/tmp/name.bmp";
    private static final String TAG = "LocalCacheUtils";
    private static Bitmap sBitmap;
    private static Bitmap sBitmap2;

    /**
     * 从本地读取图片
     */
    public static Bitmap getBitmapFromLocal(String url) {
        try {
            Log.e(TAG, "getBitmapFromLocal url: " + url + "\nFILE_PATH - " + FILE_PATH);
            // Reading and writing derive the name in the same way, so an image saved by
            // setBitmap2Local is looked up here under the name it was written with.
            String fileName = Md5.encode(url);// 把图片的url当做文件名，并进行md5加密
            File file = new File(FILE_PATH, fileName);
            if (file.exists()) {
                // readStream closes the stream; the result is scaled for a 1374 by 774 target and
                // may be null if decoding fails.
                return getFitSampleBitmap(new FileInputStream(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从网络获取图片后，保存至本地缓存
     */
    public static void setBitmap2Local(String url, Bitmap bitmap) {
        try {
            String fileName = Md5.encode(url);
            File file = new File(FILE_PATH, fileName);
            File parentFile = file.getParentFile();
            if (!(parentFile.exists())) {
                // The result of mkdirs is not checked; if the directory still does not exist, the
                // FileOutputStream constructor throws and the catch below logs it.
                parentFile.mkdirs();
                Log.e(TAG, "Create directory");
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so Android ignores the quality argument of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // The finally block closes the file even when compress throws.
                out.close();
            }
            Log.e(TAG, "Save to Local");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description: 从输入流中获取Bitmap
     */
    public static Bitmap getFitSampleBitmap(InputStream inputStream) {
        // Returns the static sBitmap. If readStream throws or memory runs out before the
        // assignment, null is returned.
        sBitmap = null;
        Log.e(TAG, "Method getFitSampleBitmap");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // The whole image is held in memory so it can be decoded twice, first for its bounds
            // and then for its pixels.
            byte[] data = readStream(inputStream);
            // 先只解析尺寸，用于计算缩放倍率
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Example: a 4000 by 3000 image gives sampleSize 2 and decodes at 2000 by 1500, while
            // a 1920 by 1080 image gives 1 and decodes at full size.
            options.inSampleSize = calculateInSampleSize(options, 1374, 774);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;// 同时设置才会有效
            options.inInputShareable = true;// 同时设置才会有效

            sBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if(sBitmap==null){
                Log.e(TAG, "--sBitmap==null" );
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "OutOfMemoryError -_-");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception -_-");

        }
        Log.e(TAG, "----- --___-- --------");
        return sBitmap;
    }
    public static Bitmap getFitSampleBitmap2(InputStream inputStream) {
        sBitmap2 = null;
        Log.e(TAG, "Method getFitSampleBitmap");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            byte[] data = readStream(inputStream);
            // 先只解析尺寸，用于计算缩放倍率
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Example: a 1920 by 1080 image gives sampleSize 4 and decodes at 480 by 270.
            options.inSampleSize = calculateInSampleSize(options, 266, 152);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;// 同时设置才会有效
            options.inInputShareable = true;// 同时设置才会有效

            sBitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if(sBitmap2==null){
                Log.e(TAG, "--sBitmap2==null" );
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "OutOfMemoryError -_-");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception -_-");

        }
        Log.e(TAG, "----- --___-- --------");
        return sBitmap2;
    }
    /**
     * 從輸入流中讀取位圖數據
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        // Reads 1 KB at a time until the end of the stream and closes the caller's stream, so the
        // caller must not use that stream afterwards.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * 计算缩放图片时的倍率
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int sampleSize = 1;
        // With a zero target, the loop condition below would hold for every sampleSize, so zero
        // means no scaling.
        if (reqWidth == 0 || reqHeight == 0) {
            return sampleSize;
        }

        final int height = options.outHeight;
        final int width = options.outWidth;
        Log.d(TAG, "origin, w= " + width + " h=" + height);
        // Scaling starts only when a side exceeds its target; the loop keeps doubling while both
        // halved sides still reach the target, so the decoded width and height stay at or above
        // the request.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / sampleSize) >= reqHeight && (halfWidth / sampleSize) >= reqWidth) {
                sampleSize *= 2;
            }
        }
        Log.d(TAG, "sampleSize:" + sampleSize);
        return sampleSize;
    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true, 否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        Log.e(TAG, "deleteDirectory");
        boolean flag = false;
        // 如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        // 遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // 删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }

        // 删除当前文件夹
        return dirFile.delete();
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    public static boolean deleteFile(String filePath) {
        boolean flag = false;
        File file = new File(filePath);
        // Directories and missing paths both give false.
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

}
