/*
 * Reads package lists from text files by running cat in a child process, and asks PackageManager
 * about installed apps. Each list getter turns a failed or empty read into an empty list, logs it,
 * and otherwise splits the text on semicolons. getCategoryLauncherApps collects the packages of
 * launcher activities, and ifSystemInstallApp judges an app by its first-install time.
 */
package cn.com.garvozo.c9gui.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhiteListUtils {
    private static final String TAG = "WhiteListUtils";

    /**
     * These paths are joined to "cat " and run with exec(String), which splits on whitespace, so a
     * path containing a space would break into two arguments.
     */
    public static final String APP_WHITE_LIST_DIR =  "sdcard/vhd/etc/vhd_install_white_list.txt";
    public static final String SYS_WHITE_LIST_DIR =  "vendor/etc/vhd_install_white_list.txt";
    public static final String SYS_BLACK_LIST_DIR = "vendor/etc/vhd_show_black_list.txt";

    /**
     * Returns all of the command's standard output. It blocks reading until the process closes
     * that stream, then waits for it to exit. The exit code is ignored, so when cat fails its
     * error goes to standard error and the method returns an empty string.
     */
    public static String readPhoneFile(String cmd) throws IOException, InterruptedException {
        Process process = Runtime.getRuntime().exec(cmd);
        // 读取命令的输出
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        char[] buffer = new char[4096];
        StringBuffer sb = new StringBuffer();
        int len;
        // read returns -1 at end of stream, which ends the loop.
        while ((len = reader.read(buffer)) > 0) {
            sb.append(buffer, 0, len);
        }
        reader.close();
        process.waitFor();
        return sb.toString();
    }

    public static ArrayList<String> getSysWhitePackages() {
        String pkgList = "";
        try {
            pkgList = readPhoneFile("cat " + SYS_WHITE_LIST_DIR);
        } catch (Exception e) {
            // On failure pkgList stays "", so an empty list is returned.
            Log.e(TAG, e.getMessage());
        }
        ArrayList<String> pkgs = new ArrayList<>();
        if (!TextUtils.isEmpty(pkgList)) {
            Log.e("SysWhitePackages: ", pkgList);
            // Line breaks and tabs become ';', so one package per line also works. Example:
            // "a;b\nc" gives [a, b, c], while "a\n\nb" gives [a, "", b], because empty pieces
            // between separators are kept.
            pkgs.addAll(Arrays.asList(pkgList.trim().replaceAll("\r|\n|\t", ";").split(";")));
        } else {
            Log.e("AppList", "whitelist empty");
        }
        return pkgs;
    }

    public static ArrayList<String> getAppWhitePackages() {
        String pkgList = "";
        try {
            pkgList = readPhoneFile("cat " + APP_WHITE_LIST_DIR);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        ArrayList<String> pkgs = new ArrayList<>();
        if (!TextUtils.isEmpty(pkgList)) {
            Log.e("SysWhitePackages: ", pkgList);
            // Here line breaks and tabs are deleted rather than turned into ';', so entries must
            // be separated by semicolons. Example: "a;b\nc" gives [a, bc].
            pkgs.addAll(Arrays.asList(pkgList.trim().replaceAll("\r|\n|\t", "").split(";")));
        } else {
            Log.e("AppList", "whitelist empty");
        }
        return pkgs;
    }

    public static ArrayList<String> getSysBlackPackages() {
        String pkgList = "";
        try {
            pkgList = readPhoneFile("cat " + SYS_BLACK_LIST_DIR);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        ArrayList<String> pkgs = new ArrayList<>();
        if (!TextUtils.isEmpty(pkgList)) {
            Log.e("SysBlackPackages: ", pkgList);
            // Same parsing as getSysWhitePackages: line breaks, tabs and semicolons all separate
            // entries.
            pkgs.addAll(Arrays.asList(pkgList.trim().replaceAll("\r|\n|\t", ";").split(";")));
        } else {
            Log.e("AppList", "whitelist empty");
        }
        return pkgs;
    }

    // 判断App是否是系统安装（System app）
    public static boolean ifSystemInstallApp(Context context, String packageName) {
        boolean ret = true;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            long installTimestamp = pi.firstInstallTime;
            Log.i(TAG, packageName + " firstInstallTime is " + installTimestamp);
            // An app counts as system-installed when its firstInstallTime, in milliseconds, ends
            // in five zeros, that is, a whole multiple of 100 seconds. For example, 1200000 gives
            // true and 1234567 gives false.
            return ("" + installTimestamp).endsWith("00000");
        } catch (Exception e) {
            // ret is true, so an unknown package or any other exception gives false.
            return !ret;
        }
    }

    public static ArrayList<String> getCategoryLauncherApps(Context context) {
        ArrayList<String> pkgs = new ArrayList<>();
        Intent it = new Intent(Intent.ACTION_MAIN, null);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        // Each launcher activity yields its own ResolveInfo, so an app with two launcher
        // activities appears twice in the result.
        List<ResolveInfo> info = context.getPackageManager().queryIntentActivities(it, 0);
        for (ResolveInfo resolveInfo : info) {
            pkgs.add(resolveInfo.activityInfo.applicationInfo.packageName);
        }
        return pkgs;
    }
}
