/*
 * Handles messages for the "passthrough" service, choosing an action by the "e" field and reading
 * the payload from "v". For most events "v" is itself a JSON string; meetingState and
 * meetingInfoBean hand the raw string on unchanged. Payloads update AccountManager,
 * MeetingStateProvider, preferences, the platform URL in Sign, and two view models held in the
 * application's store. init() announces this side to the gui role through Publisher. Steps inside
 * one event run in order, so a JSONException on a later field stops handling after earlier effects
 * have already been applied.
 */
package cn.com.garvozo.gui.guard;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.activity.settings.viewmodel.GuideViewModel;
import cn.com.garvozo.gui.activity.settings.viewmodel.RalvelinViewModel;
import cn.com.garvozo.gui.fragment.contacts.company.Sign;
import cn.com.garvozo.gui.message.IMessageHandler;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.Constants;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;

import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class Receiver implements IMessageHandler {
    String TAG = getClass().getSimpleName();
    /**
     * The provider is keyed to the application object, so these view models outlive any activity
     * and are shared with any other code that requests them from the same owner.
     */
    private final ViewModelProvider viewModelProvider = new ViewModelProvider(MyApp.getInstance());
    private final RalvelinViewModel ralvelinViewModel = viewModelProvider.get(RalvelinViewModel.class);
    private final GuideViewModel guideViewModel = viewModelProvider.get(GuideViewModel.class);

    private static volatile Receiver mInstance;

    public Receiver() {
    }

    /**
     * Uses double-checked locking on a volatile field. The first call also creates both view
     * models through the field initializers.
     */
    public static Receiver getInstance() {
        if (mInstance == null) {
            synchronized (Receiver.class) {
                if (mInstance == null) {
                    mInstance = new Receiver();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sends event "status" to the gui role with the message {"role":"pc","status":"online"} as a
     * string. Publisher drops it if gui is not in its online list.
     */
    public void init() {
        JSONObject object = new JSONObject();
        try {
            object.put("role", "pc");
            object.put("status", "online");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Publisher.getInstance().publish2GUI("status", object.toString());
    }

    @Override
    public void handMessage(JSONObject msg) {
        // The payload may carry credentials and tokens, so only the routing fields are logged
        Log.i(TAG, "handMessage() called with: service = [" + msg.optString("service") + "], e = [" + msg.optString("e") + "]");
        try {
            String service = msg.getString("service");
            String e = msg.getString("e");
            // Messages from any other service are logged and ignored; the accepted value matches
            // attentionService().
            if (!TextUtils.equals("passthrough", service)) {
                Log.w(TAG, "unknown msg");
                return;
            }
            switch (e) {
                case "account":
                    String vv = msg.getString("v");
                    JSONObject jsonObject = new JSONObject(vv);
                    // login_state is stored in Constants.TB_LOGIN as received, even when the token
                    // check below reports the login as failed.
                    boolean loginState = jsonObject.getBoolean("login_state");
                    Constants.TB_LOGIN = loginState;
                    String username = jsonObject.getString("MOBILE");
                    String password = jsonObject.getString("PASSWORD");
                    String rhToken = jsonObject.getString("rh_token");
                    String LIVETOKEN = jsonObject.getString("LIVETOKEN");
                    String enterprise_id = jsonObject.getString("enterprise_id");

                    // The credentials and enterprise id are saved whether or not the login
                    // succeeded.
                    Prefs.commitStr("MOBILE", username);
                    Prefs.commitStr("PASSWORD", password);
                    Prefs.commitStr("enterprise_id", enterprise_id);

                    // When login_state is true, the login counts as successful only if rh_token is
                    // non-empty. For example, login_state true with rh_token "" reports false to
                    // AccountManager.
                    if (loginState) {
                        AccountManager.getInstance().onLoginStateChange(!rhToken.isEmpty(), username, password, rhToken, LIVETOKEN);
                    } else {
                        AccountManager.getInstance().onLoginStateChange(false, username, password, rhToken, LIVETOKEN);
                    }

                    // REASON is optional. An empty one shows nothing, and a non-empty one is shown
                    // as an error toast after the login state has already been handled.
                    if (jsonObject.has("REASON")) {
                        String reason = jsonObject.getString("REASON");
                        if (TextUtils.equals(reason, "")) {
                            Log.i(TAG, "handMessage: ignore reason...");
                            return;
                        }
                        Log.i(TAG, "handMessage: reason... " + reason);
                        ToastUtils.ToastError(MyApp.get().getApplicationContext(), reason);
                    }
                    break;
                case "rhToken":
                    vv = msg.getString("v");
                    JSONObject jsonObject1 = new JSONObject(vv);
                    rhToken = jsonObject1.getString("rhToken");
                    AccountManager.getInstance().onRhTokenChanged(rhToken);
                    break;
                case "liveToken":
                    vv = msg.getString("v");
                    jsonObject1 = new JSONObject(vv);
                    LIVETOKEN = jsonObject1.getString("liveToken");
                    AccountManager.getInstance().onLiveTokenChanged(LIVETOKEN);
                    break;
                case "vilinPlatform":
                    vv = msg.getString("v");
                    jsonObject1 = new JSONObject(vv);
                    // Only MalformedURLException is handled here; a missing "platform" key still
                    // goes to the outer catch.
                    try {
                        String url = jsonObject1.getString("platform");
                        Sign.setPlatformUrl(url);
                    } catch (MalformedURLException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case "meetingState":
                    vv = msg.getString("v");
                    MeetingStateProvider.getInstance().onMeetingStateChange(vv);
                    break;
                case "meetingInfoBean":
                    vv = msg.getString("v");
                    MeetingStateProvider.getInstance().onMeetingInfoChange(vv);
                    break;
                case "status":
                    vv = msg.getString("v");
                    JSONObject json = new JSONObject(vv);
                    String role = json.getString("role");
                    String status = json.getString("status");
                    // Only gui coming online triggers the logout, and the log message treats this
                    // as the GUI having restarted. Other roles and statuses are ignored.
                    if (TextUtils.equals(role, "gui") && TextUtils.equals(status, "online")) {
                        Log.i(TAG, "restartApplication: Because of the GUI is restarted abnormally...");
                        CommonRequest.getInstance().ExitLogin();
                    }
                    break;
                case "commonSettings":
                    vv = msg.getString("v");
                    jsonObject1 = new JSONObject(vv);
                    // ralvelin-enable is required; without it the view model is not touched.
                    boolean enable = jsonObject1.getBoolean("ralvelin-enable");
                    ralvelinViewModel.setEnable(enable);
                    break;
                case "guideSettings":
                    vv = msg.getString("v");
                    jsonObject1 = new JSONObject(vv);
                    // locale is optional, while timeZone, hourFormat and autoTime are required. A
                    // missing timeZone throws after the locale has already been set.
                    if (jsonObject1.has("locale")) {
                        guideViewModel.setLocale(jsonObject1.getString("locale"));
                    }
                    guideViewModel.setTimeZone(jsonObject1.getString("timeZone"));
                    guideViewModel.setTimeFormat(jsonObject1.getBoolean("hourFormat"));
                    guideViewModel.setAutoTime(jsonObject1.getBoolean("autoTime"));
                    break;
                case "currentTime":
                    vv = msg.getString("v");
                    jsonObject1 = new JSONObject(vv);
                    guideViewModel.setUpdate(true);//手动设置时间，立马更新线程时间
                    // All five fields are read before the call. If one is missing, the exception
                    // comes after setUpdate(true) has already run, and the manual time is not set.
                    guideViewModel.setManualTime(jsonObject1.getInt("year")
                    , jsonObject1.getInt("month")
                    , jsonObject1.getInt("day")
                    , jsonObject1.getInt("hour")
                    , jsonObject1.getInt("min"));
                    break;
                case "replyMeetingTime":
                    vv = msg.getString("v");
                    jsonObject1 = new JSONObject(vv);
                    int time = jsonObject1.getInt("time");
                    // The meeting time is saved as an int under "initData_MEETING_TIME".
                    Prefs.commitInt("initData_MEETING_TIME", time);
                    break;
                // Unknown events are ignored without logging, unlike unknown services.
                default:
                    break;
            }
        } catch (JSONException e) {
            // Any missing field or malformed JSON ends up here, so handMessage never passes a
            // JSONException to its caller.
            e.printStackTrace();
        }
    }

    @Override
    public String attentionService() {
        // Matches the service filter in handMessage.
        return "passthrough";
    }
}
