/*
 * Shows a logo image fetched over HTTP from a local port. initView inflates the layout, sets a
 * translated tip, stores the ImageView and calls initBitmap. initBitmap downloads the image on a
 * new thread through getURLImage and hands the decoded Bitmap to the handler, which sets it on
 * imageView. A failed download is retried every second for as long as the fragment stays added.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowLogoFragment extends BaseFragment {

    private static final String TAG = "ShowLogoFragment";
    private ImageView imageView;

    /**
     * Built when the fragment is constructed, so it is bound to that thread's looper; the download
     * thread routes its result through it rather than touching imageView itself.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the code that initBitmap sends is acted on; any other message is ignored.
            if (msg.what == 112){
                Bitmap bitmap = (Bitmap) msg.obj;
                imageView.setImageBitmap(bitmap);
            }
        }
    };

    @Override
    public View initView(final LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.show_logo,null);
        TextView mshow_tip = (TextView) view.findViewById(R.id.tv_tip);
        mshow_tip.setText(MyApp.getString("Logo Info"));
        // imageView must be assigned before initBitmap starts, because the handler writes to it
        // once a download succeeds.
        imageView = (ImageView) view.findViewById(R.id.show_logo);
        initBitmap();
        return view;
    }

    @Override
    public void initData() {

    }

    private void initBitmap(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This is a blocking network call, which is why it runs on its own thread. It
                // returns null for a non-200 reply, an IOException, or data BitmapFactory cannot
                // decode.
                Bitmap bitmap = getURLImage("http://127.0.0.1:88/custom/logo.png");
                // A null result starts a fresh download thread a second later, if the page is
                // still added then, and this thread posts nothing.
                if (bitmap == null){
                    // The retry is posted to the handler, so the isAdded check and the new
                    // thread's start both happen on the handler's thread.
                    handler.postDelayed(() -> {
                        if (isAdded()) {
                            initBitmap();
                        }
                    }, 1000);
                    return;
                }
                Message msg = new Message();
                msg.what = 112;
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /*
     * Get the Image from url
     */
    private Bitmap getURLImage(String url) {
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
           URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            // 3600000 ms is one hour to establish the connection before an IOException ends the
            // attempt.
            conn.setConnectTimeout(3600000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            int code = conn.getResponseCode();
            // Only HTTP 200 reaches decoding; any other code is logged and bmp stays null.
            if (code == HttpURLConnection.HTTP_OK){
               is = conn.getInputStream();
                bmp = BitmapFactory.decodeStream(is);
            }else {
                Log.d(TAG,conn.getResponseCode()+"...");
            }
        } catch (IOException e) {
            Log.d(TAG,e.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.d(TAG,e.toString());
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bmp;
    }


}
