package cn.com.garvozo.c9gui.activity;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONObject;

public class CallConnectActivity extends BaseActivity implements View.OnFocusChangeListener,
        View.OnClickListener {

    private final CallConnectActivity.MyHandler handler = new CallConnectActivity.MyHandler(this);
    private LinearLayout volume_control_ll;
    private LinearLayout call_menu_vidicon_left;
    private LinearLayout preset_ll;

    private ImageView local_far_iv;
    private View mOldView; // 前一个获取焦点的view
    private String k;
    private boolean isLocal = true;
    /**
     * When true, the D-pad and keys 211 and 212 drive the far camera, but only while isLocal is
     * false.
     */
    private boolean isDir = true;
    /**
     * Set once a start command has gone out, so repeated ACTION_DOWN events from a held key do not
     * resend it; ACTION_UP clears it.
     */
    private boolean isFirst = false;


    /**
     * Errors are ignored, so the audio input panel keeps its current state when the query fails.
     */
    private void AudioInputQuery() {
        JsonObjectRequest quertObj = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIIN,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", response.toString());
                initAudioInputUI(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(quertObj
        );

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event passes through here first, including the ones consumed below.
        timeRun();
        int keyCode = event.getKeyCode();
        cn.com.garvozo.c9gui.utils.Log.d("CallConnectActivity", "dispatchKeyEvent  " + keyCode);

        // 远端摄像头:按下开始转动/缩放,抬起停止
        if (isDir) {
            // Held keys repeat ACTION_DOWN, so each press sends exactly one start command and the
            // matching key-up sends the single stop.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "up", false);
                            isFirst = true;
                        }

                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "down", false);
                            isFirst = true;
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "left", false);
                            isFirst = true;
                        }

                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Turn("pzt", "right", false);
                            isFirst = true;

                        }

                    }
                } else if (keyCode == 211) {
                    if (!isLocal) {
                        if (!isFirst) {
                            Zoom("pzt", "tight", false);
                            isFirst = true;
                        }

                    }

                } else if (keyCode == 212) {

                    if (!isLocal) {
                        if (!isFirst) {
                            Zoom("pzt", "wide", false);
                            isFirst = true;
                        }

                    }

                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && isDir) {
                // Any D-pad release stops turning, and releasing 211 or 212 stops zooming. Both
                // reset isFirst for the next press.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                    if (!isLocal) {
                        Turn("pzt", "stop", false);
                        isFirst = false;
                    }

                } else if (keyCode == 211 || keyCode == 212) {
                    if (!isLocal) {
                        Zoom(k, "stop", false);
                        isFirst = false;
                    }
                }
            }
        }


        // Runs after the camera handling, so camera commands are still sent for keys that also
        // move focus. Unconsumed events fall through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {

                call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                // While focus sits in set_fl, a left move that would land on a text view or
                // RelativeLayout goes back to mOldView and the event is consumed.
                ViewGroup viewGroup = findViewById(R.id.set_fl);
                View viewById = viewGroup.getFocusedChild();
                if (viewById != null) {
                    View nextRightFocusLeft = FocusFinder.getInstance().findNextFocus((ViewGroup) getWindow().getDecorView(), getCurrentFocus(), View.FOCUS_LEFT);
                    if (nextRightFocusLeft instanceof AppCompatTextView || nextRightFocusLeft instanceof RelativeLayout) {
                        // 焦点回到前一个获取焦点的view
                        if (mOldView != null) {
                            mOldView.requestFocusFromTouch();
                            return true;
                        }
                    }

                }
            }
            else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {

                ViewGroup viewGroup = findViewById(R.id.set_fl);
                View viewById = viewGroup.getFocusedChild();
                if (viewById != null) {
                    // Blocks the left column's children so vertical moves inside set_fl cannot
                    // jump into it; left and right unblock it again.
                    call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }

            }
            else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                ViewGroup viewGroup = findViewById(R.id.set_fl);
                View viewById = viewGroup.getFocusedChild();
                if (viewById != null) {
                    call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
            }

            else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {

                call_menu_vidicon_left.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                ViewGroup viewGroup = findViewById(R.id.set_fl);
                View viewById = call_menu_vidicon_left.getFocusedChild();

                if (viewById != null) {
                    // When focus is in the left column and a right target exists, focus goes to
                    // set_fl's first child instead of the found target.
                    View nextRightFocusLeft = FocusFinder.getInstance().findNextFocus((ViewGroup) getWindow().getDecorView(), getCurrentFocus(), View.FOCUS_RIGHT);
                    if (nextRightFocusLeft != null) {
                        // 焦点移到set_fl的第一个子控件
                        viewGroup.getChildAt(0).requestFocusFromTouch();
                        return true;
                    }
                }


            }

        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Hides every panel except view; passing null hides them all. It always re-enables camera
     * keys.
     */
    private void isGoneSel(View view) {
        if (view != volume_control_ll) {
            volume_control_ll.setVisibility(View.GONE);
        }
        if (view != findViewById(R.id.record_control_ll)) {
            findViewById(R.id.record_control_ll).setVisibility(View.GONE);
        }

        if (view != findViewById(R.id.flow_choose_ll)) {
            findViewById(R.id.flow_choose_ll).setVisibility(View.GONE);
        }
        if (view != findViewById(R.id.main_source_ll)) {
            findViewById(R.id.main_source_ll).setVisibility(View.GONE);
        }

        if (view != findViewById(R.id.call_menu_vidicon_ll)) {
            Log.e("CallConnectActivity", " call_menu_vidicon_ll hide 3 ");
            findViewById(R.id.call_menu_vidicon_ll).setVisibility(View.GONE);
        }
        if (view != findViewById(R.id.key_number_ll)) {
            findViewById(R.id.key_number_ll).setVisibility(View.GONE);
        }


        // The vidicon panel was already hidden above unless it is the kept view, so this save only
        // runs when view is call_menu_vidicon_ll.
        if (view != findViewById(R.id.set_menu_ll)) {
            if (findViewById(R.id.call_menu_vidicon_ll).getVisibility() == View.VISIBLE) {
                saveVidicon();
            }
            findViewById(R.id.set_menu_ll).setVisibility(View.GONE);
        }
        if (view != preset_ll) {
            preset_ll.setVisibility(View.GONE);
        }

        isDir = true;
    }

    /**
     * Only acts while local_far_iv is shown. Local mode turns off camera keys and selects the
     * local camera; far mode turns them on.
     */
    private void isLocal() {
        if (local_far_iv.getVisibility() == View.VISIBLE) {
            if (isLocal) {
                isDir = false;
                cameraNearOrFar("local");

            } else {
                isDir = true;
                isLocal = false;
            }
        }
        cn.com.garvozo.c9gui.utils.Log.e("CallConnectActivity", "isLocal = " + isLocal);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both keys post message 2210 after a delay: 1000 ms for KEYCODE_DEL, 3000 ms for key 221.
        // Both are consumed here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                handler.sendEmptyMessageDelayed(2210, 1000);
                return true;
            case 221:
                handler.sendEmptyMessageDelayed(2210, 3000);
                Log.e("CallConnectActivity", "onKeyUp: 221");
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }


}
