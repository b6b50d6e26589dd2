/*
 * Keeps bitmaps in memory by URL in an LRU cache. Its capacity is one eighth of the maximum heap,
 * measured in bytes, and each bitmap counts as its row bytes times its height.
 */
package cn.com.garvozo.c9gui.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCacheUtils {
    private LruCache<String,Bitmap> lruCache;
    public MemoryCacheUtils(){

        long maxMemory = Runtime.getRuntime().maxMemory()/8;
        lruCache = new LruCache<String,Bitmap>((int) maxMemory){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40000
                // bytes against the limit.
                int byteCount = value.getRowBytes()*value.getHeight();//计算Bitmap占用内存
                return byteCount;
            }
        };
    }

    public Bitmap getBitmapFromMemory(String url){
        return lruCache.get(url);
    }

    public void setBitmap2Memory(String url , Bitmap bitmap) {lruCache.put(url, bitmap);}


}
