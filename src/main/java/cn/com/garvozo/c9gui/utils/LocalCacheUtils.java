/*
 * Stores and reads bitmaps as files in one fixed app data directory, naming each file with
 * Md5.encode of its URL so the same URL always maps to the same file. It also has static helpers
 * to delete a single file or a whole directory tree.
 */
package cn.com.garvozo.c9gui.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class LocalCacheUtils {
    public static final String FILE_PATH = "/data/data/cn.com.garvozo.c9gui/background";
    private static final String TAG = "LocalCacheUtils";
    /**
     * Returns null when no file exists for the URL or when opening or decoding throws. Decoding is
     * done by Utils.getFitSampleBitmap.
     */
    public Bitmap getBitmapFromLocal(String url){

        try {
            Log.e(TAG, "getBitmapFromLocal url: " + url + "\nFILE_PATH - " + FILE_PATH);
            String fileName = Md5.encode(url);
            File file = new File(FILE_PATH,fileName);
            if (file.exists()){
                FileInputStream fis = new FileInputStream(file);
                return Utils.getFitSampleBitmap(fis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setBitmap2Local(String url , Bitmap bitmap)  {
        try {
            String fileName = Md5.encode(url);
            File file = new File(FILE_PATH , fileName);
            File parentFile = file.getParentFile();
            // The background directory is created on first save, so a save works after
            // deleteDirectory has removed it.
            if (!parentFile.exists()){
                parentFile.mkdirs();
                Log.e(TAG,"Create directory");
            }

            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect; the file is written as
                // PNG no matter what the URL's image format was.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            Log.e(TAG,"Save to Local");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes the directory's files and subdirectories depth-first and stops at the first failure.
     * It returns false if the path is missing or not a directory, or if any child fails, and
     * otherwise returns the result of deleting the directory itself.
     */
    public static boolean deleteDirectory(String filePath) {
        Log.e(TAG,"deleteDirectory");
        boolean flag = false;
        // The trailing separator is added before building the File and the directory check.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        else {
            return dirFile.delete();
        }
    }

    /**
     * Returns false for a path that is missing or is a directory, without trying to delete it.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
}
