package cn.com.garvozo.c9gui.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes captured media to a file, for inspection.
 */
public class FileWriter {

    private static final String TAG = "FileWriter";

    /** Opens the file for writing, making its folder; null when it cannot be opened. */
    public static OutputStream openFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            Log.e(TAG, "openFile: " + path + " " + e);
            return null;
        }
    }

    public static void writeBytes(OutputStream out, byte[] data) {
        if (out == null) {
            return;
        }
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "writeBytes: " + e);
        }
    }
}
