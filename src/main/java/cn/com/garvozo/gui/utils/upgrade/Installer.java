/*
 * Starts installation of an APK. It either hands the file to the system installer through a
 * content URI, or calls PackageManager's hidden installPackage through reflection. Both methods
 * print and swallow any exception, so callers get no signal of failure.
 */
package cn.com.garvozo.gui.utils.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class Installer {
    private static final String TAG = "Installer";
    /**
     * Must match the authority of a FileProvider declared in the app manifest, or getUriForFile
     * throws and install() only prints the error.
     */
    public static final String AUTHORITY = "cn.com.garvozo.gui.fileprovider";
    public static void install(Context context, String apkAbsolutePath) {
        Log.i(TAG, "install " + apkAbsolutePath);
        try {
            // A content URI plus the read grant below lets the installer read the file without
            // access to the app's file path.
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(apkAbsolutePath));
            Log.i(TAG, "uri "+uri);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because context may not be an Activity.
            install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Asks the installer not to treat the APK as coming from an unknown source.
            install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE,true);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授权读
            context.startActivity(install);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void installSilently(Context context, String abs_apk_name) {
        Log.i(TAG, "install "+abs_apk_name);
        try {
            PackageManager pm = context.getPackageManager();
            Class<?> pmClass = pm.getClass();
            String methodName;
            // Lollipop and later get a PackageInstallObserver instance made through its hidden
            // no-arg constructor; older versions look up the method with IPackageInstallObserver
            // and pass null as the observer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Class<?>packageInstallObserverClass=Class.forName("android.app.PackageInstallObserver");
                Constructor<?> constructor = packageInstallObserverClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object packageInstallerObserver = constructor.newInstance();
                methodName = "installPackage";
                Method installPackage = pmClass.getDeclaredMethod(methodName,Uri.class,packageInstallObserverClass,int.class,String.class);
                installPackage.setAccessible(true);
                // Passes a plain file URI, not the FileProvider URI that install() uses.
                installPackage.invoke(pm,Uri.fromFile(new File(abs_apk_name)),packageInstallerObserver,2,null);
            }else {
                Class<?>iPackageInstallObserverClass = Class.forName("android.content.pm.IPackageInstallObserver");
                methodName = "installPackage";
                Method installPackage = pmClass.getDeclaredMethod(methodName,Uri.class,iPackageInstallObserverClass,int.class,String.class);
                installPackage.setAccessible(true);
                installPackage.invoke(pm,Uri.fromFile(new File(abs_apk_name)),null,2,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
