/*
 * Shows a small drop-down popup under a TextView that offers two choices and writes the chosen one
 * back into that TextView. initPopupWindow builds and shows the window, dims the host activity's
 * window, and wires the two check boxes and the Back key. The dismiss listener restores full
 * opacity, so each way of closing shown here goes through dismiss(). The popupWindow field is
 * replaced on each call and is shared with the listeners created in that call.
 */
package cn.com.garvozo.c9gui.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

import java.util.List;

public class PopWindowTool2 {
    private Activity mContext;
    private CheckBox cb_info;
    private CheckBox cb_info2;
    private String TAG = PopWindowTool2.class.getSimpleName();

    public PopWindowTool2(Activity cont) {
        this.mContext = cont;
    }

    /**
     * Holds the window from the latest initPopupWindow call; the check box and key listeners
     * dismiss through this field.
     */
    private PopupWindow popupWindow;

    public void initPopupWindow(final List<String> mList, final TextView tv) {

        //获取布局文件
        View popLayout = mContext.getLayoutInflater().inflate(R.layout.pop_layout2, new FrameLayout(mContext), false);

        //新建一个PopupWindow，参数分别是装载popWindow的控件，宽，高，是否可以获得焦点
        popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x331c22);
        popupWindow.setBackgroundDrawable(dw);

        //设置位置
        popupWindow.showAsDropDown(tv);
        // Dims the whole activity window to half opacity; popupDismissListener sets it back to 1
        // when the popup closes.
        backgroundAlpha(0.5f);//0.0-1.0
        //设置消失监听
        popupWindow.setOnDismissListener(new popupDismissListener());

        //各控件点击响应
        cb_info = (CheckBox) popLayout.findViewById(R.id.cb_getname1);
        cb_info2 = (CheckBox) popLayout.findViewById(R.id.cb_getname2);
        // mList must hold at least two entries: index 0 labels the first box and index 1 the
        // second.
        cb_info.setText(mList.get(0));
        cb_info2.setText(mList.get(1));
        // This pre-check runs before the listeners are attached, so it does not trigger their
        // dismiss. If the text matches neither entry, both boxes start unchecked.
        if (tv.getText().toString().equals(mList.get(0))) {
            cb_info.setChecked(true);
        } else if (tv.getText().toString().equals(mList.get(1))) {
            cb_info2.setChecked(true);
        }
        cb_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the other box fires that box's listener when its state changes, and
                // that listener also dismisses. Tapping a box that is already checked unchecks it,
                // so the text stays as it is and the window just closes.
                if (cb_info.isChecked()) {
                    cb_info2.setChecked(false);
                    tv.setText(mList.get(0));
                }
                popupWindow.dismiss();
            }
        });
        cb_info2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_info2.isChecked()) {
                    cb_info.setChecked(false);
                    tv.setText(mList.get(1));
                }
                popupWindow.dismiss();
            }
        });
        // The window was created focusable, so key events reach its content view; Back is consumed
        // here and every other key is passed on.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogTool.d("keyCode", "KEYCODE_BACK" + keyCode);
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /*弹出窗口后背景变黑*/
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // The attributes are read, changed and set back, because changing the returned object
        // alone is not applied to the window.
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
