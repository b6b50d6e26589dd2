/*
 * Sets a bitmap from the file cache as the background of the R.id.ll_main view inside the given
 * layout. When the file cache has no bitmap for the URL, it hands the layout and URL to
 * NetCacheUtils instead.
 */
package cn.com.garvozo.c9gui.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;

public class CustomBitmapUtils {
    private static final String TAG = "CustomBitmapUtils";
    private android.content.Context mContext;
    private Bitmap bitmap;
    private NetCacheUtils netCacheUtils;
    private LocalCacheUtils localCacheUtils;

    public CustomBitmapUtils(android.content.Context context){
        this.mContext = context;
        netCacheUtils = new NetCacheUtils(mContext);
        localCacheUtils = new LocalCacheUtils();
    }

    public void display(LinearLayout ll, String url){
        Log.d(TAG,"initBackground run()");

        // A hit applies the background and returns at once, so no network request is made.
        bitmap = localCacheUtils.getBitmapFromLocal(url);
        if (bitmap != null){
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            ll.findViewById(R.id.ll_main).setBackgroundDrawable(bitmapDrawable);
            Log.e(TAG,"从本地SD卡载入的图片");
            return;
        }

        // On a miss, loading and applying the image are left to NetCacheUtils.
        netCacheUtils.getBitmapFromNet(ll, url);//从网络缓存获取图片

    }


}
