package cn.com.garvozo.c9gui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.other.ThreadPoolManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture (the terminal's custom background) and shows it as the home screen's
 * background; the picture is kept on the device for the next start.
 */
public class NetCacheUtils {

    private static final String TAG = "NetCacheUtils";
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NetCacheUtils(Context context) {
        this.context = context;
    }

    public void getBitmapFromNet(final LinearLayout ll, final String url) {
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                new LocalCacheUtils().setBitmap2Local(url, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ll.findViewById(R.id.ll_main).setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    }
                });
            }
        });
    }

    private Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.e(TAG, "getBitmapFromNet: " + url + " " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
