/*
 * Concrete base activity that turns callbacks from the conferencing backend into UI. Call events
 * show or close the incoming-call and outgoing-call dialogs and show toasts, and most status
 * callbacks are re-posted on the EventBus as Event objects carrying their JSON payload. Both
 * dialog fields are shared across the call callbacks: setup, hangup and not-answered each dismiss
 * and clear both dialogs. On state save it uses reflection to mark the fragment manager's state as
 * not saved, caching the looked-up manager and method.
 */
package cn.com.garvozo.c9gui.base;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.ui.dialog.CallOutDialog;
import cn.com.garvozo.c9gui.ui.dialog.IncomingCallDialog;
import cn.com.garvozo.c9gui.utils.EventBusUtil;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.vTouchApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ImplBaseActivity extends BaseActivity {
    /**
     * Simple names of the framework classes where the superclass walk in
     * invokeFragmentManagerNoteStateNotSaved stops.
     */
    private String[] activityClassName = {"Activity", "FragmentActivity"};
    /**
     * This field and the next are filled on the first successful reflective lookup, so later state
     * saves invoke the method directly.
     */
    private Object fragmentMgr;
    private java.lang.reflect.Method noteStateNotSavedMethod;
    private IncomingCallDialog mIncomingCallDialog;
    private CallOutDialog calloutDialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onMessageReceive(JSONObject jsonValue) {

    }

    /**
     * 接到来电
     */
    @Override
    public void onRemoteIncomingCall(JSONObject jsonValue) {
        LogTool.i(TAG, "onRemoteIncomingCall");
        try {
            // The payload sits under "v" and must carry "remote_uri" and "id". A missing key
            // throws JSONException, which is caught, and no new dialog is shown.
            JSONObject mJsonV = jsonValue.getJSONObject("v");
            // Any earlier incoming-call dialog is closed first, so at most one is open at a time.
            if (mIncomingCallDialog != null) {
                mIncomingCallDialog.dismiss();
                mIncomingCallDialog = null;
            }
            mIncomingCallDialog = new IncomingCallDialog(ImplBaseActivity.this,
                    getResources().getString(R.string.called)+"  "+ mJsonV.getString("remote_uri"), mJsonV.getString("id"));
            // The dialog is built even when finishing, but shown only on a live activity, to avoid
            // showing on a dying window.
            if (!isFinishing()) {
                mIncomingCallDialog.show();
                mIncomingCallDialog.setCanceledOnTouchOutside(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocalCall(JSONObject jsonValue) {
        LogTool.i(TAG, "onLocalCall");
        try {
            JSONObject mJsonV = jsonValue.getJSONObject("v");
            if (calloutDialog != null) {
                calloutDialog.dismiss();
                calloutDialog = null;
            }
            calloutDialog = new CallOutDialog(ImplBaseActivity.this);
            String callUrl = getResources().getString(R.string.tv_callout_tip)+"  "+ mJsonV.getString("remote_uri");
            if (!isFinishing()) {
                calloutDialog.show();
                calloutDialog.setCallUrl(callUrl);
                calloutDialog.setCanceledOnTouchOutside(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通话建立
     */
    @Override
    public void onCallSetup(JSONObject jsonValue) {
        LogTool.i(TAG, "onCallSetup");
        // The CALL_SETUP event is posted before the call dialogs are closed and the toast appears.
        EventBusUtil.sendEvent(new Event<JSONObject>(Constants.EventCode.CALL_SETUP, jsonValue));
        if (mIncomingCallDialog != null) {
            mIncomingCallDialog.dismiss();
            mIncomingCallDialog = null;
        }
        if (calloutDialog != null) {
            calloutDialog.dismiss();
            calloutDialog = null;
        }
        Toast.makeText(this, vTouchApp.getTranslation("Call established"), Toast.LENGTH_LONG).show();
    }

    /**
     * 通话挂断
     */
    @Override
    public void onCallHangup(JSONObject jsonValue) throws JSONException {
        // The base class handles the hangup first. Then both call dialogs are closed before the
        // payload is read.
        super.onCallHangup(jsonValue);
        LogTool.i(TAG, "onCallHangup");
        if (mIncomingCallDialog != null) {
            mIncomingCallDialog.dismiss();
            mIncomingCallDialog = null;
        }
        if (calloutDialog != null) {
            calloutDialog.dismiss();
            calloutDialog = null;
        }
        // If "v" or "reason" is missing, JSONException propagates to the caller after the dialogs
        // are gone, and no CALL_HANGUP event is sent.
        JSONObject mV = jsonValue.getJSONObject("v");
        String reason = mV.getString("reason");
        Log.d(TAG, "reason: " + reason);
        EventBusUtil.sendEvent(new Event<JSONObject>(Constants.EventCode.CALL_HANGUP, jsonValue));
        // The reason string serves as the translation key for the toast text.
        Toast.makeText(this, vTouchApp.getTranslation(reason), Toast.LENGTH_LONG).show();
    }

    @Override
    protected int onLayoutView() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 重写onSaveInstanceState方法
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State saving runs first. Then the fragment manager's state is marked as not saved.
        super.onSaveInstanceState(outState);
        // 自定义处理FragmentManager状态保存的方法
        invokeFragmentManagerNoteStateNotSaved();
    }

    @Override
    public void onBackPressed() {
        LogTool.d(TAG, "onBackPressed");
        // Back always finishes this activity, with no other back handling.
        finish();
    }

    /**
     * 核心方法：自定义处理FragmentManager状态保存。
     */
    private void invokeFragmentManagerNoteStateNotSaved() {

        // Below Honeycomb nothing is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        // Every reflection failure, such as a missing field or method or a null class, is caught
        // and ignored, so state saving never fails here.
        try {
            if (null != noteStateNotSavedMethod && null != fragmentMgr) {
                noteStateNotSavedMethod.invoke(fragmentMgr);
                return;
            }

            // The walk starts at the direct superclass and climbs until the simple name is
            // "Activity" or "FragmentActivity". If neither appears, cls reaches null and the
            // resulting exception ends in the catch.
            Class cls = getClass();
            do {
                cls = cls.getSuperclass();
            } while (!activityClassName[0].equals(cls.getSimpleName()) && !activityClassName[1].equals(cls.getSimpleName()));

            // The fragment manager is read from the mFragments field declared on the matched
            // framework class, not on a subclass.
            Field fragmentMgrField = prepareField(cls, "mFragments");
            if (fragmentMgrField != null) {
                fragmentMgr = fragmentMgrField.get(this);
                // The method is looked up on the manager object's runtime class and its
                // superclasses, with no parameters.
                noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");

                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * 根据属性名，找到属性
     *
     * @param cls   类对象
     * @param field 属性名
     * @throws NoSuchFieldException
     */
    private Field prepareField(Class<?> cls, String field)
            throws NoSuchFieldException {
        // A null class is reported as NoSuchFieldException, just like a field that is absent.
        if (cls == null)
            throw new NoSuchFieldException();
        Field localField;
        try {
            // Only fields declared directly on cls are found. An absent name throws
            // NoSuchFieldException to the caller.
            localField = cls.getDeclaredField(field);
            localField.setAccessible(true);
        } finally {
            cls = cls.getSuperclass();
        }
        return localField;
    }

    /**
     * 反射方法，获取方法对象
     *
     * @param object         方法对象所属的类实例
     * @param methodName     方法对象的方法名
     * @param parameterTypes 方法对象的参数类型列表
     */
    private Method getDeclaredMethod(Object object, String methodName,
                                     Class<?>... parameterTypes) {
        Method method = null;

        // Climbs from the object's class up to, but not including, Object, and returns the first
        // match. Each miss throws an exception that is swallowed before the next superclass is
        // tried.
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz
                .getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {

            }
        }

        // Reached only when no class in the chain declares a matching method.
        return null;
    }

    /**
     * 切换源
     */
    @Override
    public void onMainVideoSource(JSONObject jsonV) {
        // The base class handles the source switch before the event is posted.
        super.onMainVideoSource(jsonV);
        LogTool.i(TAG, "onMainVideoSource");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.MAIN_VIDEO_SOURCE, jsonV));
    }

    /**
     * 录制强制停止通知
     */
    @Override
    public void onRecordForce(JSONObject jsonV) {
        LogTool.i(TAG, "onRecordForce");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.RECORDED_CONTROL, jsonV));
    }

    /**
     * push码流状态
     */
    @Override
    public void onRtmpPushFlowStatus(JSONObject jsonV) {
        LogTool.i(TAG, "onRtmpPushFlowStatus");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.RTMP_PUSH_FLOWSTATUS, jsonV));
    }

    /**
     * 远程流录制状态
     */
    @Override
    public void onRemoteRecordStatus(JSONObject jsonV) {
        LogTool.i(TAG, "onRemoteRecordStatus");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.REMOTE_RECORD_STATUS, jsonV));
    }

    /**
     * near录制状态
     */
    @Override
    public void onNearRecordStatus(JSONObject jsonV) {
        LogTool.i(TAG, "onNearRecordStatus");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.NEAR_RECORD_STATUS, jsonV));
    }

    /**
     * 录制提示
     */
    @Override
    public void onRecordTips(JSONObject jsonV) {
        LogTool.i(TAG, "onRecordTips");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.RECORD_TIPS, jsonV));
    }

    /**
     * 流媒体结果
     */
    @Override
    public void onRtmpTips(JSONObject jsonV) {
        LogTool.i(TAG, "onRtmpTips");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.RTMP_TIPS, jsonV));
    }

    /**
     * 获取状态
     */
    @Override
    public void onStatus(JSONObject jsonV) {
        LogTool.i(TAG, "onStatus");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.STATUS, jsonV));
    }

    /**
     * 视频预览
     */
    @Override
    public void onPreviewStatus(JSONObject jsonV) {
        LogTool.i(TAG, "onPreviewStatus");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.PREVIEW_STATUS, jsonV));
    }

    /**
     * PPT打开
     */
    @Override
    public void onPresentationOpen(JSONObject jsonV) {
        LogTool.i(TAG, "onPresentationOpen");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.PRESENTATION_OPEN, jsonV));
    }

    /**
     * PPT关闭
     */
    @Override
    public void onPresentationClose(JSONObject jsonV) {
        LogTool.i(TAG, "onPresentationClose");
        EventBusUtil.sendEvent(new Event(Constants.EventCode.PRESENTATION_CLOSE, jsonV));
    }

    /**
     * 添加会议历史记录
     */
    @Override
    public void onHistoryAdded(JSONObject jsonV) {
        // History events use literal codes (19, 51, 35) rather than Constants.EventCode names, so
        // subscribers must compare against these same numbers.
        EventBusUtil.sendEvent(new Event(19, jsonV));
    }

    /**
     * 删除会议历史记录
     */
    @Override
    public void onHistoryRemoved(JSONObject jsonV) {
        EventBusUtil.sendEvent(new Event(51, jsonV));
    }

    /**
     * 清空会议历史记录
     */
    @Override
    public void onHistoryCleared(JSONObject jsonV) {
        EventBusUtil.sendEvent(new Event(35, jsonV));
    }

    @Override
    public void onCallNotAnswered(JSONObject jsonValue) {
        LogTool.i(TAG, "onCallNotAnswered");
        // A call that is not answered only closes both call dialogs. It posts no event and shows
        // no toast.
        if (mIncomingCallDialog != null) {
            mIncomingCallDialog.dismiss();
            mIncomingCallDialog = null;
        }
        if (calloutDialog != null) {
            calloutDialog.dismiss();
            calloutDialog = null;
        }
    }

    protected void setActivityTitle(int title) {
        View view = findViewById(R.id.tv_title);
        // The instanceof test also rejects null, so a layout without tv_title or with a
        // non-TextView under that id is left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }
}
