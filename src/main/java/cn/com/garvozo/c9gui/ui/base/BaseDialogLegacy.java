/*
 * Abstract fullscreen, untitled dialog that sends every click to onClick(View, int) with the
 * view's id. Subclasses therefore handle clicks by id after setting this dialog as a view's click
 * listener. It is its own dismiss listener, with an empty handler. Its touch handler returns
 * false, so touches are not consumed.
 */
package cn.com.garvozo.c9gui.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 基类的Dialog
 */
public abstract class BaseDialogLegacy extends Dialog implements View.OnTouchListener,
        View.OnClickListener,
        DialogInterface.OnDismissListener {


    public abstract void onClick(View v, int id);

    protected String TAG = this.getClass().getSimpleName();
    private Context context;

    public BaseDialogLegacy(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.context = context;
        // setOnDismissListener holds one listener, so a subclass that sets another one replaces
        // this dialog's own handler.
        this.setOnDismissListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public Context getThisContext() {
        // Returns the exact Context given to the constructor. Dialog.getContext() can instead
        // return a theme-wrapped context.
        return this.context;
    }


    @Override
    public void onClick(View v) {
        onClick(v, v.getId());
    }
}
