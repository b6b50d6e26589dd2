/*
 * Shows a logo image fetched over HTTP from a local address on a background thread. The worker
 * decodes the image and passes it through a Handler, which sets it on showLogo. When no image
 * comes back, the worker schedules another attempt one second later, repeating for as long as the
 * fragment is added.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.databinding.ShowLogoBinding;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowLogoFragment extends BaseFragment<ShowLogoBinding> {
    private static final String TAG = "ShowLogoFragment";
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initData() {

    }

    public void initView() {
        binding.tvTip.setText(MyApp.getString("Logo Info"));
        initBitmap();
    }
    /**
     * logo.png 图片
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x70 && binding != null) {
                Bitmap bitmap = (Bitmap) msg.obj;
                binding.showLogo.setImageBitmap(bitmap);
            }
        }
    };
    private void initBitmap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getURLImage("http://127.0.0.1:88/custom/logo.png");
                if (bitmap == null) {
                    // The retry goes through handler.postDelayed, so the isAdded check and the new
                    // thread start run on the handler's thread. There is no limit on the number of
                    // retries.
                    handler.postDelayed(() -> {
                        if (isAdded()) {
                            initBitmap();// 递归调用，防止没拿到BitMap
                        }
                    }, 1000);
                    return;
                }
                // 0x70 is the code handleMessage checks for.
                Message message = new Message();
                message.what = 0x70;
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 通过url 网址获取url图片地址
     *
     * @param url
     * @return bitmap
     */
    private Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        try {
            URL myurl = new URL(url);// 符合URL地址规则的字符串
            conn = (HttpURLConnection) myurl.openConnection();// 生成一个HttpURLConnection连接
            conn.setConnectTimeout(0x36EE80);// 设置超时的时间
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {// 状态值为200时，说明服务器已正确响应客户端的请求
                InputStream is = conn.getInputStream();// 获得文件的数据流
                bmp = BitmapFactory.decodeStream(is);// 将InputStream解码生成Bitmap
                is.close();
            } else {
                Log.d(TAG, conn.getResponseCode() + "...");
            }

        } catch (IOException e) {
            Log.d(TAG, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bmp;
    }

}
