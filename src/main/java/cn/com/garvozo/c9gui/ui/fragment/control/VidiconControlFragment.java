/*
 * Android fragment that drives a network camera's pan, tilt and zoom, stores and recalls nine
 * preset positions, and picks the control mode and serial port. A tap sends one move or zoom
 * command, then a stop command after mTime ms. A long press starts mRunnable, which re-sends the
 * command every 100 ms while the button stays pressed. The shared flag isRgSel picks one of two
 * command families: "pantilt-control-cmd"/"zoom-control-cmd" with type true, or "pzt" with type
 * false. Preset state comes back from the server as a bitmask and is copied onto both the "set"
 * and "activate" rows of checkboxes, and the connection flag from getConnect gates the mode popup.
 */
package cn.com.garvozo.c9gui.ui.fragment.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.gui.MyApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VidiconControlFragment extends BaseFragment {

    @BindView(R.id.control_vidicon_activate_ll)
    LinearLayout control_vidicon_activate_ll;
    @BindView(R.id.control_vidicon_set_ll)
    LinearLayout control_vidicon_set_ll;
    @BindView(R.id.control_vidicon_up)
    View btn_up;
    @BindView(R.id.control_vidicon_down)
    View btn_down;
    @BindView(R.id.control_vidicon_left)
    View btn_left;
    @BindView(R.id.control_vidicon_right)
    View btn_right;
    @BindView(R.id.control_vidicon_add)
    View btn_zoom_add;
    @BindView(R.id.control_vidicon_cut)
    View btn_zoom_cut;
    @BindView(R.id.control_vidicon_set1)
    CheckBox btn_set1;
    @BindView(R.id.control_vidicon_set2)
    CheckBox btn_set2;
    @BindView(R.id.control_vidicon_set3)
    CheckBox btn_set3;
    @BindView(R.id.control_vidicon_set4)
    CheckBox btn_set4;
    @BindView(R.id.control_vidicon_set5)
    CheckBox btn_set5;
    @BindView(R.id.control_vidicon_set6)
    CheckBox btn_set6;
    @BindView(R.id.control_vidicon_set7)
    CheckBox btn_set7;
    @BindView(R.id.control_vidicon_set8)
    CheckBox btn_set8;
    @BindView(R.id.control_vidicon_set9)
    CheckBox btn_set9;

    @BindView(R.id.control_vidicon_activate1)
    CheckBox btn_act1;
    @BindView(R.id.control_vidicon_activate2)
    CheckBox btn_act2;
    @BindView(R.id.control_vidicon_activate3)
    CheckBox btn_act3;
    @BindView(R.id.control_vidicon_activate4)
    CheckBox btn_act4;
    @BindView(R.id.control_vidicon_activate5)
    CheckBox btn_act5;
    @BindView(R.id.control_vidicon_activate6)
    CheckBox btn_act6;
    @BindView(R.id.control_vidicon_activate7)
    CheckBox btn_act7;
    @BindView(R.id.control_vidicon_activate8)
    CheckBox btn_act8;
    @BindView(R.id.control_vidicon_activate9)
    CheckBox btn_act9;

    @BindView(R.id.control_vidicon_activate)
    Button btnActivate;
    @BindView(R.id.control_vidicon_yset)
    Button btnSet;
    private Button spn_control;
    private Button spn_control_com;

    ListPopupWindow controlPop;
    ListPopupWindow controlPop_com;
    /**
     * Loaded once when the fragment is constructed, through the application's resources. Index 0
     * of this array is the entry that makes isRgSel true, so the order of the array in resources
     * decides which command family each entry selects.
     */
    String[] rgSels = MyApp.get().getResources().getStringArray(R.array.control_array);
    /**
     * Serial-port labels. Index 0 stands for "serial-1" and any other entry for "serial-2" in
     * setControlInfo and getControlInfo, so the array needs at least two entries.
     */
    String[] rgCom = MyApp.get().getResources().getStringArray(R.array.control_array_com);

    // delay in ms before the stop command is sent after a single click
    private static final int mTime = 150;
    /**
     * True while the first entry of rgSels is selected. Click, long-press and runnable code then
     * send the pan/tilt/zoom command set with type true; otherwise they send "pzt" commands with
     * type false.
     */
    private boolean isRgSel = true;
    /**
     * Only used in "pzt" mode. It stops mRunnable from sending the same "pzt" command on every 100
     * ms tick. It becomes true after the first send and is cleared again by each direction or zoom
     * click.
     */
    private boolean isFirst = false;
    /**
     * Created on the thread that builds the fragment, normally the main thread, so mRunnable runs
     * there and can safely read isPressed() on the views.
     */
    private Handler handler = new Handler();
    // repeats the move/zoom command every 100 ms while a direction button is held down
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Every pressed button posts the runnable again, so the loop keeps going exactly as
            // long as at least one of these buttons reports isPressed(), and it ends on the first
            // tick after all are released. In the first mode each tick sends a fresh command. In
            // "pzt" mode only the first tick after a click reset sends one, for example a 1 s hold
            // sends about 10 "set_pantilt_down" commands but a single "pzt" "down".
            if(btn_down.isPressed()){
                handler.postDelayed(mRunnable, 100);
                LogTool.e(TAG, "mRunnable    down");
                if(isRgSel){
                    Turn("pantilt-control-cmd","set_pantilt_down",true);
                }else{
                    if(!isFirst){
                        Turn("pzt","down",false);
                        isFirst=true;
                    }
                }
            }
            if(btn_up.isPressed()){
                handler.postDelayed(mRunnable, 100);
                LogTool.e(TAG, "mRunnable    up");
                if(isRgSel){
                    Turn("pantilt-control-cmd","set_pantilt_up",true);
                }else{
                    if(!isFirst){
                        Turn("pzt","up",false);
                        isFirst=true;
                    }
                }
            }
            if(btn_left.isPressed()){
                handler.postDelayed(mRunnable, 100);
                LogTool.e(TAG, "mRunnable    left");
                if(isRgSel){
                    Turn("pantilt-control-cmd","set_pantilt_left",true);
                }else{
                    if(!isFirst){
                        Turn("pzt","left",false);
                        isFirst=true;
                    }
                }
            }
            if(btn_right.isPressed()){
                handler.postDelayed(mRunnable, 100);
                LogTool.e(TAG, "mRunnable    right");
                if(isRgSel){
                    Turn("pantilt-control-cmd","set_pantilt_right",true);
                }else{
                    if(!isFirst){
                        Turn("pzt","right",false);
                        isFirst=true;
                    }
                }
            }
            if(btn_zoom_add.isPressed()){
                handler.postDelayed(mRunnable, 100);
                if(isRgSel){
                    Zoom("zoom-control-cmd","set_zoom_tele",true);
                }else{
                    if(!isFirst){
                        Zoom("pzt","tight",false);
                        isFirst=true;
                    }
                }
            }
            if(btn_zoom_cut.isPressed()){
                handler.postDelayed(mRunnable, 100);
                if(isRgSel){
                    Zoom("zoom-control-cmd","set_zoom_wide",true);
                }else{
                    if(!isFirst){
                        Zoom("pzt","wide",false);
                        isFirst=true;
                    }
                }
            }
        }
    };

    /**
     * Written asynchronously by the callback registered in getConnect, so it stays false until
     * that callback reports a non-empty device list. Until then, taps on the mode selector are
     * ignored.
     */
    private boolean isConnect = false;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void setTranslation() {
        super.setTranslation();
        btnSet.setText(vTouchApp.getTranslation("Set"));
        btnActivate.setText(vTouchApp.getTranslation("Activate"));
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_vidicon_control_v3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spn_control = view.findViewById(R.id.spn_control);
        spn_control.setText(rgSels[0]);
        spn_control_com = view.findViewById(R.id.spn_control_com);
        spn_control_com.setText(rgCom[0]);

        // On C9 devices the serial-port selector is hidden, but getControlInfo may still update
        // its text.
        if(Constants.isC9()){
            spn_control_com.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getConnect();
        getControlInfo();

        spn_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode changes are blocked while no camera is reported connected, so isRgSel
                // cannot change before getConnect has succeeded.
                if (!isConnect) {
                    return;
                }
                Log.i(TAG, "onClick: spn_control");
                // The popup is created once and reused. If it is already showing it is closed
                // first, then fully reconfigured before show(), so a second tap rebuilds it rather
                // than stacking a second window.
                if(controlPop == null){
                    controlPop = new ListPopupWindow(getContext());
                }else {
                    if(controlPop.isShowing()){
                        controlPop.dismiss();
                    }
                }
                // The layout resource id 0 is never inflated because getView is overridden. Each
                // row is a new centred TextView sized from dimension resources, and convertView is
                // not recycled.
                controlPop.setAdapter(new ArrayAdapter<String>(getContext(),0,rgSels){
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView item = new TextView(getContext());
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.px24));
                        item.setTextColor(Color.parseColor("#818182"));
                        item.setText(rgSels[position]);
                        item.setGravity(Gravity.CENTER);
                        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                (int) getResources().getDimension(R.dimen.px64));
                        item.setLayoutParams(params);
                        return item;
                    }
                });
                controlPop.setWidth((int) getResources().getDimension(R.dimen.px148));
                controlPop.setHeight((int) getResources().getDimension(R.dimen.px128));
                controlPop.setModal(true);
                controlPop.setDropDownGravity(Gravity.LEFT);
                controlPop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#EAE9EB")));
                controlPop.setAnchorView(spn_control);
                controlPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d(TAG, "onItemClick() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
                        // Only position 0 turns on the first command family. Any other position,
                        // for example 1, sets isRgSel false and switches every later move and zoom
                        // to "pzt" commands.
                        isRgSel = position == 0;
                        spn_control.setText(rgSels[position]);
                        controlPop.dismiss();
                    }
                });
                controlPop.show();
            }
        });

        spn_control_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: spn_control_com");
                // Same popup lifecycle as the mode selector, but without the isConnect check, so
                // the port can be changed even when no camera is reported.
                if(controlPop_com == null){
                    controlPop_com = new ListPopupWindow(getContext());
                }else {
                    if(controlPop_com.isShowing()){
                        controlPop_com.dismiss();
                    }
                }
                controlPop_com.setAdapter(new ArrayAdapter<String>(getContext(),0,rgCom){
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView item = new TextView(getContext());
                        item.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.px24));
                        item.setTextColor(Color.parseColor("#818182"));
                        item.setText(rgCom[position]);
                        item.setGravity(Gravity.CENTER);
                        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                (int) getResources().getDimension(R.dimen.px64));
                        item.setLayoutParams(params);
                        return item;
                    }
                });
                controlPop_com.setWidth((int) getResources().getDimension(R.dimen.px148));
                controlPop_com.setHeight((int) getResources().getDimension(R.dimen.px128));
                controlPop_com.setModal(true);
                controlPop_com.setDropDownGravity(Gravity.LEFT);
                controlPop_com.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#EAE9EB")));
                controlPop_com.setAnchorView(spn_control_com);
                controlPop_com.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d(TAG, "onItemClick() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
                        spn_control_com.setText(rgCom[position]);
                        // Choosing a port sends it to the server right away. The label is updated
                        // first and is not rolled back if the request fails.
                        setControlInfo(rgCom[position]);
                        controlPop_com.dismiss();
                    }
                });
                controlPop_com.show();
            }
        });
    }

    @Override
    protected void initListener() {
        btn_up.setOnLongClickListener(view -> {
            LogTool.d(TAG , "UP");
            handler.postDelayed(mRunnable, 100);
            return false;
        });
        btn_down.setOnLongClickListener(view -> {
            LogTool.d(TAG , "DOWN");
            handler.postDelayed(mRunnable, 100);
            return false;
        });
        btn_left.setOnLongClickListener(view -> {
            LogTool.d(TAG , "Left");
            handler.postDelayed(mRunnable, 100);
            return false;
        });

        btn_right.setOnLongClickListener(view -> {
            LogTool.d(TAG , "Right");
            handler.postDelayed(mRunnable, 100);
            return false;
        });

        btn_zoom_add.setOnLongClickListener(v -> {
            LogTool.d(TAG, "zoom add");
            handler.postDelayed(mRunnable, 100);
            return false;
        });
        btn_zoom_cut.setOnLongClickListener(v -> {
            LogTool.d(TAG, "zoom cut");
            handler.postDelayed(mRunnable, 100);
            return false;
        });
    }

    /**
     * CheckBox toggles its own checked state before this listener runs, so isChecked() here
     * already shows the state after the tap. Direction and zoom buttons end up here after a plain
     * tap, and also on release after a long press.
     */
    @OnClick({R.id.control_vidicon_activate1, R.id.control_vidicon_set1
    , R.id.control_vidicon_activate2, R.id.control_vidicon_set2
    , R.id.control_vidicon_activate3, R.id.control_vidicon_set3
    , R.id.control_vidicon_activate4, R.id.control_vidicon_set4
    , R.id.control_vidicon_activate5, R.id.control_vidicon_set5
    , R.id.control_vidicon_activate6, R.id.control_vidicon_set6
    , R.id.control_vidicon_activate7, R.id.control_vidicon_set7
    , R.id.control_vidicon_activate8, R.id.control_vidicon_set8
    , R.id.control_vidicon_activate9, R.id.control_vidicon_set9
    , R.id.control_vidicon_up,R.id.control_vidicon_down,R.id.control_vidicon_left,R.id.control_vidicon_right,R.id.control_vidicon_add,R.id.control_vidicon_cut})
    public void OnClick(View view){

        switch (view.getId()){
            case R.id.control_vidicon_activate1:
                Log.d(TAG, "OnClick: btn_act1");
                // Because the box has already toggled, "checked" here means it was unchecked
                // before the tap, that is, no preset is stored. The box is simply reset and
                // nothing is sent. A box that was checked (preset stored, as set by initUI)
                // toggles to unchecked, so it sends memory_recall and is checked again. The net
                // effect is that only stored presets are recalled and the box keeps its state.
                if(btn_act1.isChecked()){
                    btn_act1.setClickable(true);
                    btn_act1.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 1);
                    btn_act1.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate2:
                Log.d(TAG, "OnClick: btn_act2");
                if(btn_act2.isChecked()){
                    btn_act2.setClickable(true);
                    btn_act2.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 2);
                    btn_act2.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate3:
                Log.d(TAG, "OnClick: btn_act3");
                if(btn_act3.isChecked()){
                    btn_act3.setClickable(true);
                    btn_act3.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 3);
                    btn_act3.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate4:
                Log.d(TAG, "OnClick: btn_act4");
                if(btn_act4.isChecked()){
                    btn_act4.setClickable(true);
                    btn_act4.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 4);
                    btn_act4.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate5:
                Log.d(TAG, "OnClick: btn_act5");
                if(btn_act5.isChecked()){
                    btn_act5.setClickable(true);
                    btn_act5.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 5);
                    btn_act5.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate6:
                Log.d(TAG, "OnClick: btn_act6");
                if(btn_act6.isChecked()){
                    btn_act6.setClickable(true);
                    btn_act6.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 6);
                    btn_act6.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate7:
                Log.d(TAG, "OnClick: btn_act7");
                if(btn_act7.isChecked()){
                    btn_act7.setClickable(true);
                    btn_act7.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 7);
                    btn_act7.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate8:
                Log.d(TAG, "OnClick: btn_act8");
                if(btn_act8.isChecked()){
                    btn_act8.setClickable(true);
                    btn_act8.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 8);
                    btn_act8.setChecked(true);
                }
                break;
            case R.id.control_vidicon_activate9:
                Log.d(TAG, "OnClick: btn_act9");
                if(btn_act9.isChecked()){
                    btn_act9.setClickable(true);
                    btn_act9.setChecked(false);
                }else {
                    PresentSetRequest("memory_recall", 9);
                    btn_act9.setChecked(true);
                }
                break;
            case R.id.control_vidicon_set1:
                Log.d(TAG, "OnClick: btn_set1");
                // The state after the toggle decides the request: newly checked stores the current
                // position in slot 1 and stars the label, unchecked clears the slot. The UI
                // changes at once and does not wait for PresentSetRequest to reply.
                if(btn_set1.isChecked()){
                    PresentSetRequest("memory_set", 1);
                    btn_set1.setText("*1");
                } else {
                    PresentSetRequest("memory_reset", 1);
                    btn_set1.setText("1");
                }
                break;
            case R.id.control_vidicon_set2:
                Log.d(TAG, "OnClick: btn_set2");
                if(btn_set2.isChecked()){
                    PresentSetRequest("memory_set",2);
                    btn_set2.setText("*2");
                } else {
                    PresentSetRequest("memory_reset",2);
                    btn_set2.setText("2");
                }
                break;
            case R.id.control_vidicon_set3:
                Log.d(TAG, "OnClick: btn_set3");
                if(btn_set3.isChecked()){
                    PresentSetRequest("memory_set",3);
                    btn_set3.setText("*3");
                } else {
                    PresentSetRequest("memory_reset",3);
                    btn_set3.setText("3");
                }
                break;
            case R.id.control_vidicon_set4:
                Log.d(TAG, "OnClick: btn_set4");
                if(btn_set4.isChecked()){
                    PresentSetRequest("memory_set",4);
                    btn_set4.setText("*4");
                } else {
                    PresentSetRequest("memory_reset",4);
                    btn_set4.setText("4");
                }
                break;
            case R.id.control_vidicon_set5:
                Log.d(TAG, "OnClick: btn_set5");
                if(btn_set5.isChecked()){
                    PresentSetRequest("memory_set",5);
                    btn_set5.setText("*5");
                } else {
                    PresentSetRequest("memory_reset",5);
                    btn_set5.setText("5");
                }
                break;
            case R.id.control_vidicon_set6:
                Log.d(TAG, "OnClick: btn_set6");
                if(btn_set6.isChecked()){
                    PresentSetRequest("memory_set",6);
                    btn_set6.setText("*6");
                } else {
                    PresentSetRequest("memory_reset",6);
                    btn_set6.setText("6");
                }
                break;
            case R.id.control_vidicon_set7:
                Log.d(TAG, "OnClick: btn_set7");
                if(btn_set7.isChecked()){
                    PresentSetRequest("memory_set",7);
                    btn_set7.setText("*7");
                } else {
                    PresentSetRequest("memory_reset",7);
                    btn_set7.setText("7");
                }
                break;
            case R.id.control_vidicon_set8:
                Log.d(TAG, "OnClick: btn_set8");
                if(btn_set8.isChecked()){
                    PresentSetRequest("memory_set",8);
                    btn_set8.setText("*8");
                } else {
                    PresentSetRequest("memory_reset",8);
                    btn_set8.setText("8");
                }
                break;
            case R.id.control_vidicon_set9:
                Log.d(TAG, "OnClick: btn_set9");
                if(btn_set9.isChecked()){
                    PresentSetRequest("memory_set",9);
                    btn_set9.setText("*9");
                } else {
                    PresentSetRequest("memory_reset",9);
                    btn_set9.setText("9");
                }
                break;
            case R.id.control_vidicon_cut:
                LogTool.d(TAG, "cut = " + isRgSel);
                if(isRgSel){
                    ZoomChange("zoom-control-cmd" ,"set_zoom_wide" ,true);
                }else {
                    ZoomChange("pzt" ,"wide" ,false);
                }
                // Clearing isFirst lets the next long press in "pzt" mode send its first command
                // again.
                isFirst = false;
                break;
            case R.id.control_vidicon_add:
                LogTool.d(TAG, "add = " + isRgSel);
                if(isRgSel){
                    ZoomChange("zoom-control-cmd" ,"set_zoom_tele" ,true);
                }else {
                    ZoomChange("pzt" ,"tight" ,false);
                }
                isFirst = false;
                break;
            case R.id.control_vidicon_up:
                LogTool.d(TAG, "UP");
                if(isRgSel){
                    TurnChange("pantilt-control-cmd","set_pantilt_up",true);
                }else{
                    TurnChange("pzt","up",false);
                }
                isFirst=false;
                break;
            case R.id.control_vidicon_down:
                LogTool.d(TAG, "DOWN");
                if(isRgSel){
                    TurnChange("pantilt-control-cmd","set_pantilt_down",true);
                }else{
                    TurnChange("pzt","down",false);
                }
                isFirst=false;
                break;
            case R.id.control_vidicon_left:
                LogTool.d(TAG, "LEFT = " + isRgSel);
                if(isRgSel){
                    TurnChange("pantilt-control-cmd","set_pantilt_left",true);
                }else{
                    TurnChange("pzt","left",false);
                }
                isFirst=false;
                break;
            case R.id.control_vidicon_right:
                LogTool.d(TAG, "RIGHT=" + isRgSel);
                if(isRgSel){
                    TurnChange("pantilt-control-cmd","set_pantilt_right",true);
                }else{
                    TurnChange("pzt","right",false);
                }
                isFirst=false;
                break;
            default:
                break;
        }
    }

    /**
     * Reads the stored-preset bitmask from the response's nested "v" object, whose "v" field holds
     * an int, and applies it through initUI. Responses that fail Util.isEquals are ignored, and a
     * JSON shape error is only printed.
     */
    private void getPresetPosition() {
        APIRequest.getInstance().getPresetPostion(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, "getPresetPosition onSuccess: " + response.toString());
                try {
                    if (Util.isEquals(response)) {
                        JSONObject jsonObject = response.getJSONObject("v");
                        int value = jsonObject.getInt("v");
                        initUI(value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, "getPresetPosition onFailure: " + e.toString());
            }
        });
    }

    /**
     * Sends one preset command ("memory_set", "memory_reset" or "memory_recall") for slot 1 to 9.
     * The result is only logged, and callers have already changed the checkbox state either way.
     */
    private void PresentSetRequest(String command, int memory){
        APIRequest.getInstance().setPresentSetRequest(command, memory, new OnDisposeDataListener() {

            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "PresentSetRequest onSuccess: " + response.toString());
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, "PresentSetRequest onFailure: " + e.toString());
            }
        });
    }

    // returns the bit of num at position index (0 or 1)
    public int get(int num, int index) {
        // Masks the bit and then shifts it down to 0 or 1, for example get(6, 2): 6 & 4 = 4, 4 >>
        // 2 = 1. At index 31 the arithmetic shift gives -1 for a set bit. Callers here only use 1
        // to 9.
        return (num & (1 << index)) >> index;
    }

    /**
     * Runs from an asynchronous callback, so it does nothing once the fragment's view is gone.
     */
    private void initUI(int value) {
        if(getView() == null){
            return;
        }
        // Bit n of the mask marks preset n, and bit 0 is ignored. For example value 6 (binary 110)
        // stars and checks slots 1 and 2 in both rows and clears slots 3 to 9.
        if (get(value, 1) == 1) {
            btn_set1.setChecked(true);
            btn_act1.setChecked(true);
            btn_set1.setText("*1");
            btn_act1.setText("*1");
        } else {
            btn_set1.setChecked(false);
            btn_act1.setChecked(false);
            btn_set1.setText("1");
            btn_act1.setText("1");
        }
        if (get(value, 2) == 1) {
            btn_set2.setChecked(true);
            btn_act2.setChecked(true);
            btn_set2.setText("*2");
            btn_act2.setText("*2");
        } else {
            btn_set2.setChecked(false);
            btn_act2.setChecked(false);
            btn_set2.setText("2");
            btn_act2.setText("2");
        }
        if (get(value, 3) == 1) {
            btn_set3.setChecked(true);
            btn_act3.setChecked(true);
            btn_set3.setText("*3");
            btn_act3.setText("*3");
        } else {
            btn_set3.setChecked(false);
            btn_act3.setChecked(false);
            btn_set3.setText("3");
            btn_act3.setText("3");
        }
        if (get(value, 4) == 1) {
            btn_set4.setChecked(true);
            btn_act4.setChecked(true);
            btn_set4.setText("*4");
            btn_act4.setText("*4");
        } else {
            btn_set4.setChecked(false);
            btn_act4.setChecked(false);
            btn_set4.setText("4");
            btn_act4.setText("4");
        }
        if (get(value, 5) == 1) {
            btn_set5.setChecked(true);
            btn_act5.setChecked(true);
            btn_set5.setText("*5");
            btn_act5.setText("*5");
        } else {
            btn_set5.setChecked(false);
            btn_act5.setChecked(false);
            btn_set5.setText("5");
            btn_act5.setText("5");
        }
        if (get(value, 6) == 1) {
            btn_set6.setChecked(true);
            btn_act6.setChecked(true);
            btn_set6.setText("*6");
            btn_act6.setText("*6");
        } else {
            btn_set6.setChecked(false);
            btn_act6.setChecked(false);
            btn_set6.setText("6");
            btn_act6.setText("6");
        }
        if (get(value, 7) == 1) {
            btn_set7.setChecked(true);
            btn_act7.setChecked(true);
            btn_set7.setText("*7");
            btn_act7.setText("*7");
        } else {
            btn_set7.setChecked(false);
            btn_act7.setChecked(false);
            btn_set7.setText("7");
            btn_act7.setText("7");
        }
        if (get(value, 8) == 1) {
            btn_set8.setChecked(true);
            btn_act8.setChecked(true);
            btn_set8.setText("*8");
            btn_act8.setText("*8");
        } else {
            btn_set8.setChecked(false);
            btn_act8.setChecked(false);
            btn_set8.setText("8");
            btn_act8.setText("8");
        }
        if (get(value, 9) == 1) {
            btn_set9.setChecked(true);
            btn_act9.setChecked(true);
            btn_set9.setText("*9");
            btn_act9.setText("*9");
        } else {
            btn_set9.setChecked(false);
            btn_act9.setChecked(false);
            btn_set9.setText("9");
            btn_act9.setText("9");
        }

    }

    /**
     * ButterKnife calls this on both focus gain and focus loss, so the check below drops losses.
     * The method then switches between the two preset rows and refreshes their state from the
     * server.
     */
    @OnFocusChange({R.id.control_vidicon_activate, R.id.control_vidicon_yset})
    public void OnFocusChangeListener(View view) {
        if (!view.hasFocus()) {
            return;
        }
        switch (view.getId()) {
            case R.id.control_vidicon_activate:
                // The first focus on "Activate" shows its row and hides the set row. If the row is
                // already visible, focus moves into its first box. The set row is hidden in both
                // cases, so the two rows are never shown together from here.
                if (control_vidicon_activate_ll.getVisibility() == View.GONE) {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    control_vidicon_activate_ll.setVisibility(View.VISIBLE);
                } else {
                    control_vidicon_set_ll.setVisibility(View.GONE);
                    btn_act1.requestFocus();
                }
                LogTool.d(TAG, "control_vidicon_activate");
                // Reloads presets every time either toggle gains focus, so the stars reflect the
                // server and not taps that may have failed.
                getPresetPosition();
                break;
            case R.id.control_vidicon_yset:
                if (control_vidicon_set_ll.getVisibility() == View.GONE) {
                    control_vidicon_set_ll.setVisibility(View.VISIBLE);
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                } else {
                    control_vidicon_activate_ll.setVisibility(View.GONE);
                    btn_set1.requestFocus();
                }
                LogTool.d(TAG, "control_vidicon_yset");
                getPresetPosition();
                break;
            default:
                break;
        }
    }

    /**
     * A single tap: sends the direction command, then the stop that matches type after mTime ms
     * (150). For example, "set_pantilt_up" is followed by "set_pantilt_stop", and "pzt" "up" is
     * followed by "pzt" "stop".
     */
    public void TurnChange(final String device, String command, final boolean type) {
        HttpCommonRequest.getInstance().CameraControl(device, command, type);
        // A new Handler bound to the calling thread's looper. This works because clicks arrive on
        // the main thread. Device and type are final so the lambda can capture them for the
        // delayed stop.
        new Handler().postDelayed(() -> {
            if (type) {
                HttpCommonRequest.getInstance().CameraControl(device, "set_pantilt_stop", true);
            } else {
                HttpCommonRequest.getInstance().CameraControl(device, "stop", false);
            }
        }, mTime);
    }

    /**
     * Sends the command without a stop. mRunnable uses it while a button is held, and movement
     * ends when the click on release sends its stop through TurnChange.
     */
    public void Turn( final String device, String command,final boolean type) {
        HttpCommonRequest.getInstance().CameraControl(device, command, type);
    }
    /**
     * Zoom counterpart of Turn with no stop: it goes through CameraZoomControl rather than
     * CameraControl.
     */
    public void Zoom( String device, String command, boolean type) {
        HttpCommonRequest.getInstance().CameraZoomControl(device, command, type);
    }
    /**
     * Zoom counterpart of TurnChange: sends the zoom command, then "set_zoom_stop" (type true) or
     * "stop" (type false) after mTime ms.
     */
    private void ZoomChange(final String device, String command, final boolean type) {
        HttpCommonRequest.getInstance().CameraZoomControl(device, command, type);
        new Handler().postDelayed(() -> {
            if (type) {
                HttpCommonRequest.getInstance().CameraZoomControl(device, "set_zoom_stop", true);
            } else {
                HttpCommonRequest.getInstance().CameraZoomControl(device, "stop", false);
            }
        }, mTime);
    }

    /**
     * Registers a callback for the device list and does not return a value. The connection state
     * changes only inside the callback.
     */
    private void getConnect() {
        HttpCommonRequest.getInstance().callBackListener(jsonObject -> {
            Log.i(TAG, "getConnect: " + jsonObject.toString());
            // Responses that fail Util.isEquals, or whose "v" is not an array, leave isConnect
            // unchanged rather than resetting it.
            if (Util.isEquals(jsonObject)) {
                try {
                    JSONArray ja = jsonObject.getJSONArray("v");
                    if (ja.length() > 0) {
                        isConnect = true;
                    } else {
                        isConnect = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Queries advanced settings and scans the "k"/"v" pairs for the serial choice, then sets only
     * the port label. Settings with other keys are skipped.
     */
    public void getControlInfo() {
        APIRequest.getInstance().RequestGet("/api/v1/advanced_settings/get/1/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.i(TAG, "getControlInfo: " + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String k = jsonObject.getString("k");
                            String v = jsonObject.getString("v");

                            // Only "serial-1" maps to the first label; any other value, including
                            // an unknown one, shows rgCom[1]. This is the reverse of the mapping
                            // in setControlInfo.
                            if (TextUtils.equals("serial-ctrl-choice", k)) {
                                if (TextUtils.equals("serial-1", v)) {
                                    spn_control_com.setText(rgCom[0]);
                                } else {
                                    spn_control_com.setText(rgCom[1]);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the port choice that matches the label, for example rgCom[0] gives "serial-1" and any
     * other label gives "serial-2".
     */
    private void setControlInfo(String com) {
        Log.i(TAG, "setControlInfo: com = " + com);
        String serial = "";
        if (TextUtils.equals(com, rgCom[0])) {
            serial = "serial-1";
        } else {
            serial = "serial-2";
        }
        // RequestParams.send_camera_com builds the body for the advanced-settings POST. The reply
        // is only logged, and the label has already changed.
        JSONObject json = RequestParams.send_camera_com(serial);
        APIRequest.getInstance().RequestPOST("/api/v1/advanced_settings/set/", json, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "setControlInfo..." + response.toString());
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }
}
