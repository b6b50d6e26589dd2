/*
 * Shows a three-item menu popup pinned to the end edge of the activity window, building its view
 * on the first showPop and reusing it afterwards. Item clicks become HomeItemEnum names passed to
 * the registered listener. hidePop records which item held focus so the next showPop can restore
 * it.
 */
package cn.com.garvozo.c9gui.legacy.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.bean.HomeItemEnum;

public class HomePopupWindow  implements View.OnClickListener {
    private final static  String TAG = "HomePopupWindow";

    public interface onItemClickListener{
        void onClick(String itemName);
    }

    private PopupWindow popupWindow;

    private View mView;
    private Activity activity;
    private LinearLayout btApp;
    private LinearLayout btSettings;
    private LinearLayout btCamera;
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public HomePopupWindow(Activity activity) {
        init(activity);
    }

    private void init(Activity activity) {
        this.activity = activity;
    }

    public boolean isShow(){
        // Returns false before the first showPop, because the popup is created there.
        if (popupWindow != null) return popupWindow.isShowing();
        return false;
    }

    private View mFocus;

    public void hidePop(){
        // The buttons are assigned only when the popup is created, so they are set whenever this
        // check passes; if no item has focus, btApp is recorded as the fallback.
        if (popupWindow != null && popupWindow.isShowing()) {
            if (btApp.hasFocus()){
                mFocus = btApp;
            }else if (btSettings.hasFocus()){
                mFocus = btSettings;
            }else if (btCamera.hasFocus()){
                mFocus = btCamera;
            }else{
                mFocus = btApp;
            }
            popupWindow.dismiss();
        }
    }


    public void showPop(){
        if (popupWindow == null) {
            mView = activity.getLayoutInflater().inflate(R.layout.home_popup_window, null);
            // Width is a fixed 480 pixels and height fills the parent; passing true makes the
            // popup focusable, so key events go to its items while it is shown.
            popupWindow = new PopupWindow(mView,
                    480, ViewGroup.LayoutParams.MATCH_PARENT, true);

            btApp = mView.findViewById(R.id.ll_app);
            btSettings = mView.findViewById(R.id.ll_settings);
            btCamera = mView.findViewById(R.id.ll_camera);

            btApp.setOnClickListener(this);
            btSettings.setOnClickListener(this);
            btCamera.setOnClickListener(this);

            //给popwin 设置ContentView
            popupWindow.setContentView(mView);
        }

        //显示 popwin 第一个参数是 showAtLocation(View parent, int gravity, int x, int y)
        // 参数parent   父视图 随便设置

        popupWindow.showAtLocation(
                activity.getLayoutInflater().inflate(R.layout.activity_menu, null)
                , Gravity.END, 0, 0);
        // On the first show mFocus is still null, so btApp receives focus; afterwards the item
        // saved by hidePop does.
        if (mFocus != null) mFocus.requestFocus();
        else btApp.requestFocus();
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick: ");
        // Clicks from other views are ignored, and with no listener set a click is dropped after
        // logging.
        switch (v.getId()){
            case R.id.ll_app:
                if (mListener != null) mListener.onClick(HomeItemEnum.TITLE_APP.name());
                break;
            case R.id.ll_settings:
                if (mListener != null) mListener.onClick(HomeItemEnum.TITLE_OTHER_SETTING.name());
                break;
            case R.id.ll_camera:
                if (mListener != null) mListener.onClick(HomeItemEnum.TITLE_OTHER_CAMERA.name());
                break;
        }
    }
}
