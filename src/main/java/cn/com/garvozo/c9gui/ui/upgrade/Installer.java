/*
 * Installs an APK in one of two ways. `install()` hands a FileProvider content URI to the system
 * installer activity and waits on no result. `installSilently()` looks up `PackageManager`'s
 * `installPackage` by reflection, with a signature chosen by SDK level.
 */
package cn.com.garvozo.c9gui.ui.upgrade;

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
    /**
     * Must match the FileProvider authority declared for the app, otherwise `getUriForFile` throws
     * `IllegalArgumentException`.
     */
    public static final String AUTHORITY = "cn.com.garvozo.c9gui.fileprovider";

    public static void install(Context context, String file) {
        Log.i("Installer", "install " + file);
        Uri apk_uri;
        Intent apk_intent;
        try {
            File appFile = new File(file);
            // A content URI is built from the file path so the installer can read the file through
            // the provider.
            apk_uri = FileProvider.getUriForFile(context, AUTHORITY, appFile);
            Log.i("Installer", "uri " + apk_uri);
            apk_intent = new Intent(Intent.ACTION_VIEW);
            apk_intent.setDataAndType(apk_uri, "application/vnd.android.package-archive");
            // `FLAG_ACTIVITY_NEW_TASK` is needed when `context` is not an Activity.
            apk_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            apk_intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            // Grants the installer activity read access to the content URI for this launch.
            apk_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(apk_intent);
        } catch (Exception e) {
            // Any failure is rethrown unchecked with the file path, so callers must catch
            // `RuntimeException`.
            throw new RuntimeException("install failed: " + file, e);
        }
    }

    /**
     * Returns nothing; reflection or install errors are only printed, so callers get no signal of
     * failure.
     */
    public static void installSilently(Context context, String filePath) {
        Log.i("Installer", "install " + filePath);
        try {
            PackageManager pm = context.getPackageManager();
            Class<?>[] argTypes;
            Method theMethod;
            Class<?> pmClazz = pm.getClass();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, a `PackageInstallObserver` instance is built through its
                // no-arg constructor, made accessible, and passed to the call.
                Class<?> packageInstallObserverClass = Class.forName("android.app.PackageInstallObserver");
                Constructor constructor = packageInstallObserverClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object packageInstallObserver = constructor.newInstance();
                argTypes = new Class<?>[]{Uri.class, packageInstallObserverClass, int.class, String.class};
                // `getDeclaredMethod` searches only the concrete `PackageManager` class, not its
                // superclasses.
                theMethod = pmClazz.getDeclaredMethod("installPackage", argTypes);
                theMethod.setAccessible(true);
                // 2: PackageManager.INSTALL_REPLACE_EXISTING (hidden API)
                theMethod.invoke(pm, Uri.fromFile(new File(filePath)), packageInstallObserver,
                        2, null);
            } else {
                // Before Lollipop the signature takes an `IPackageInstallObserver`, and null is
                // passed for it.
                argTypes = new Class<?>[]{Uri.class, Class.forName("android.content.pm.IPackageInstallObserver"),
                        int.class, String.class};
                theMethod = pmClazz.getDeclaredMethod("installPackage", argTypes);
                theMethod.setAccessible(true);
                theMethod.invoke(pm, Uri.fromFile(new File(filePath)), null,
                        2, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
