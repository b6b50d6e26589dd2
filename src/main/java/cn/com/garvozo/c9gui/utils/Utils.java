package cn.com.garvozo.c9gui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.com.garvozo.c9gui.WebViewActivity;
import cn.com.garvozo.gui.utils.LocalCacheUtils;

import java.io.InputStream;

/**
 * Helpers of the home menus: open the full-screen page of a Page/Show event, and read a picture
 * sized for the screen.
 */
public class Utils {

    /** Opens WebViewActivity on the URL; hideKey and hideCall are the event's hide_on_key and hide_on_call. */
    public static void startIntent(Context context, String url, boolean hideKey, boolean hideCall) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("YZ_URL", url);
        intent.putExtra("IS_SHOW", hideKey);
        intent.putExtra("IS_SHOW_MAIN_VIEW", hideCall);
        context.startActivity(intent);
    }

    public static Bitmap getFitSampleBitmap(InputStream inputStream) {
        return LocalCacheUtils.getFitSampleBitmap(inputStream);
    }
}
