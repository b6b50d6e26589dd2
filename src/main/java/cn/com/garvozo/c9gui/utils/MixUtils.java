/*
 * Gathers app-wide helpers: a lazily created shared instance that holds an OkHttp client for
 * blocking JSON posts and drives the log-upload dialogs, plus static helpers for local IP lookup,
 * Volley posts to the meeting-control and network-settings endpoints, and conversions of colors,
 * rates and layout names. The log upload runs in this order: UpLog shows a confirmation dialog,
 * and its yes button calls Confirm. Confirm shows a progress dialog and starts a worker thread
 * that requests the local uplog endpoint. The worker sends message 1 or 2 to the instance handler,
 * which writes the result into the dialog and closes it 1.5 s later. Closing a dialog, pressing
 * back and running the worker all call isDirect, which sends a camera-control command.
 */
package cn.com.garvozo.c9gui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ethernet.EthernetManager;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.common.SpinnerUtils;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.vidiconrequest.GetCameraControl;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;

import com.android.volley.VolleyError;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MixUtils {
    private static final String TAG = "MixUtils";
    /**
     * A plain flag that starts as true; in this class only its getter and setter read or change
     * it.
     */
    private boolean enableRecordMenu = true;

    public boolean isEnableRecordMenu() {
        return enableRecordMenu;
    }

    public void setEnableRecordMenu(boolean enableRecordMenu) {
        this.enableRecordMenu = enableRecordMenu;
    }

    private static MixUtils instance;

    /**
     * The first call creates the shared instance. Its field initializers then build the Handler on
     * the calling thread, so that thread needs a Looper (normally the main thread), or the Handler
     * constructor throws. UpLog, Confirm and the dialog methods must use this same instance,
     * because the handler reads the tip and buildeDialog fields that those methods set.
     */
    public static MixUtils getInstance() {
        if (instance == null) {
            instance = new MixUtils();
        }
        return instance;
    }


    /**
     * All post calls share this one client, and each call gets at most 5 s to connect and 5 s
     * between reads before an IOException is thrown.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * execute() blocks until the response arrives, so call post off the Android main thread. A 2xx
     * response returns its body as a string. A non-2xx response is closed and gives "", and an
     * IOException also gives "", so callers cannot tell a failure from an empty body.
     */
    public String post(String url, String json) {
        try {
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            } else {
                response.close();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * buildeDialog is the progress dialog, checkDialog is the upload confirmation and warnDialog
     * is the single-button warning. Each is kept in a field so that the next show can dismiss the
     * earlier one, and so that click and delayed handlers can reach it.
     */
    private AlertDialog buildeDialog, checkDialog, warnDialog;
    /**
     * The message view of the progress dialog. AlertDownLogTip sets it, and the handler overwrites
     * it with the upload result.
     */
    private TextView tip;
    /**
     * Confirm's worker thread sends what=1 when the endpoint answers HTTP 200, and what=2 for any
     * other code or an IOException. Both cases put the localized result into tip and then schedule
     * the dismissal of the progress dialog 1500 ms later, so the user can read the result before
     * the dialog closes. Any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (tip != null) {
                        tip.setText(MyApp.getString("Log upload completed") + "!");
                    }
                    try {
                    // handleMessage runs on this handler's Looper thread, so the new Handler is
                    // bound to the same thread and the delayed dismiss runs there as well. The
                    // isShowing check skips the dismiss if the dialog is already closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (buildeDialog != null && buildeDialog.isShowing()) {
                                buildeDialog.dismiss();
                            }
                        }
                    }, 1500);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    if (tip != null) {
                        tip.setText(MyApp.getString("log upload failed"));
                    }
                    try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (buildeDialog != null && buildeDialog.isShowing()) {
                                buildeDialog.dismiss();
                            }
                        }
                    }, 1500);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Holds the context from the latest UpLog call.
     */
    private android.content.Context mContext;

    /**
     * Builds and shows the progress dialog, and stores its view in tip and the dialog in
     * buildeDialog for the handler. The key listener returns true for every key, back included, so
     * the user cannot close the dialog; only the handler's delayed dismiss closes it.
     */
    private void AlertDownLogTip(String str, android.content.Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.reboot_alert_layout, null);
        tip = view.findViewById(R.id.reboot_tv);
        ProgressBar progressBar = view.findViewById(R.id.reboot_pb);
        progressBar.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        tip.setText(str);
        builder.setView(view);
        buildeDialog = builder.create();
        buildeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                return true;
            }
        });
        buildeDialog.show();
    }

    /**
     * Entry point of the upload flow. It only stores the context and asks for confirmation;
     * nothing is sent until the user presses yes.
     */
    public void UpLog(android.content.Context context) {
        mContext = context;
        uploadConfirm(MyApp.getString("Upload log to server"), context);
    }

    /**
     * The progress dialog is built on the calling thread, so Confirm must be called from the UI
     * thread. The blocking HTTP exchange then runs on a new thread, with 8 s connect and read
     * limits, against the device's own loopback address.
     */
    public void Confirm(android.content.Context context) {
        AlertDownLogTip(MyApp.getString("Uploading log file"), context);
        new Thread(new Runnable() { // 新建线程处理该请求
            @Override
            public void run() {
                URL url = null;
                HttpURLConnection urlConnection = null;
                try {
                    url = new URL("http://127.0.0.1/uplog/");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setConnectTimeout(8000);
                    urlConnection.setReadTimeout(8000);
                    urlConnection.setDoInput(true);
                    urlConnection.setUseCaches(false); // 不缓存

                    urlConnection.connect();
                    // The second getResponseCode call below returns the code that
                    // HttpURLConnection has already read, so the request is sent only once.
                    Log.d(TAG, "getResponseCode..." + urlConnection.getResponseCode());
                    // Sends a camera-control command from this worker thread whatever the response
                    // code is, before the result message is posted.
                    isDirect(context, "run 200: direct", "run 200: indirect");
                    // 200 gives message 1 and any other code, or an IOException, gives message 2.
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        handler.sendEmptyMessage(1);
                        android.util.Log.e(TAG, "sendSaveLog: 200");
                    } else {
                        handler.sendEmptyMessage(2);
                        android.util.Log.e(TAG, "sendSaveLog: 100");
                    }
                    urlConnection.disconnect();
                } catch (IOException e) {
                    Log.d(TAG, "IOException..." + e.toString());
                    handler.sendEmptyMessage(2);
                    // urlConnection stays null if the URL or openConnection step threw, so it is
                    // checked before disconnecting.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Builds and shows the yes/no confirmation. A confirmation that is still showing is closed
     * first, and that close also sends a camera-control command through isDirect. The click
     * listeners read the checkDialog field only when clicked; by then it holds the dialog created
     * below, so they dismiss the right one.
     */
    public void uploadConfirm(String string, android.content.Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.uplog_dialog, null);
        TextView tipTv = view.findViewById(R.id.show_tip);
        Button btnYes = view.findViewById(R.id.default_yes);
        final Button btnNo = view.findViewById(R.id.default_no);
        tipTv.setText(string);
        if (checkDialog != null && checkDialog.isShowing()) {
            checkDialog.dismiss();
            isDirect(context, "dismiss:  direct", "dismiss:  indirect");
        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the confirmation before Confirm opens the progress dialog, so the two
                // dialogs never stack.
                checkDialog.dismiss();
                Confirm(context);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
                isDirect(context, "setOnKeyListener:  direct", "setOnKeyListener:  indirect");
            }
        });
        builder.setView(view);
        checkDialog = builder.create();
        // onKey runs for both the down and the up event of a key, and the action is not checked,
        // so one back press runs isDirect on each event. Returning false leaves the default back
        // handling in place, so back still closes the dialog.
        checkDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isDirect(context, "setOnKeyListener:  direct", "setOnKeyListener:  indirect");
                }
                return false;
            }
        });
        checkDialog.show();
    }

    /**
     * Follows the same pattern as uploadConfirm, with one button. A warning that is still showing
     * is replaced, and the button, a replacement or the back key each trigger isDirect.
     */
    public void warningDialog(String string, android.content.Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.warning_dialog, null);
        TextView tipTv = view.findViewById(R.id.show_tip);
        Button btnYes = view.findViewById(R.id.default_yes);
        tipTv.setText(string);
        if (warnDialog != null && warnDialog.isShowing()) {
            warnDialog.dismiss();
            isDirect(context, "dismiss:  direct", "dismiss:  indirect");
        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warnDialog.dismiss();
                isDirect(context, "yesBtn:  direct", "yesBtn:  indirect");
            }
        });
        builder.setView(view);
        warnDialog = builder.create();
        warnDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isDirect(context, "setOnKeyListener:  direct", "setOnKeyListener:  indirect");
                }
                return false;
            }
        });
        warnDialog.show();
    }

    /**
     * Sends "direct" to camera control when context is CallConnectActivity itself, matched by
     * exact runtime class name, and "indirect" for any other context, subclasses included.
     * directLog or indirectLog is only logged.
     */
    public void isDirect(android.content.Context context, String directLog, String indirectLog) {
        String s = "cn.com.garvozo.c9gui.activity.CallConnectActivity";
        if (context.getClass().getName().equals(s)) {
            cameraControl("direct");
            android.util.Log.d(TAG, directLog);
        } else {
            cameraControl("indirect");
            android.util.Log.d(TAG, indirectLog);
        }
    }

    public static boolean isNetUrl(String mUrl) {
        return !(null == mUrl || (!mUrl.toLowerCase().startsWith("http://") && !mUrl.toLowerCase().startsWith("https://")));
    }

    /**
     * network connected check
     */
    public static boolean isConnected(android.content.Context context) {
        // A missing ConnectivityManager counts as offline. A network that is still connecting
        // counts as connected, so a true result does not promise that traffic can flow yet.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Makes a new GetCameraControl for every command; no instance is kept between calls.
     */
    public static void cameraControl(String str) {
        new GetCameraControl().cameraControl(str);
    }

    /**
     * Deletes the files in a fixed shared_prefs path written into the code, rather than a path
     * taken from the context.
     */
    public static void cleanSharedPreference(android.content.Context context) {
        String path = "/data/data/cn.com.garvozo.c9gui/shared_prefs";
        deleteFilesByDirectory(new File(path));
    }

    /**
     * Deletes only the direct children and ignores the result of each delete. File.delete cannot
     * remove a non-empty subdirectory, so such a subdirectory stays. The success line is logged
     * whenever the directory existed, even if some deletes failed.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
            Log.d(TAG, "File Del Succ...");
        }

    }

    /**
     * Returning true for IME_ACTION_NEXT consumes that action, so the default handling, which
     * moves focus to the next field, does not happen. Every other action returns false and keeps
     * its default behavior.
     */
    public static void setKeyBroadListener(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Replaces every "-" with ":"; for example, "aa-bb-cc" becomes "aa:bb:cc". Null, an empty
     * string or a string with no dash is returned as it was.
     */
    public static String changeChars(String str) {
        if (str != null && !str.equals("") && str.contains("-")) {
            return str.replace("-", ":");
        } else {
            return str;
        }
    }

    /**
     * Radio-style selection: the view that is the same object as view is disabled, and every other
     * view in the list is enabled. With the remote (not in touch mode) the chosen view keeps its
     * focus and stays enabled: a disabled view gives its focus to the next one.
     */
    public static void enableClick(List<View> views, View view) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) == view && view.isInTouchMode()) {
                views.get(i).setEnabled(false);
            } else {
                views.get(i).setEnabled(true);
            }
        }
    }

    /**
     * Walks every interface and skips IPv6 addresses and 127.0.0.1. The break leaves only the
     * inner loop, so each later interface with a matching address overwrites hostIP. The result is
     * therefore the first qualifying IPv4 address of the last such interface in enumeration order.
     * It is null when there is none or when a SocketException occurs.
     */
    public static String getHostIP() {
        String hostIP = null;
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;
                    }
                    String ip = ia.getHostAddress();
                    if (!"127.0.0.1".equals(ip)) {
                        hostIP = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return hostIP;
    }

    /**
     * Uses the same filter as getHostIP but looks only at the interface whose name equals ads,
     * such as "eth0". It returns null if no interface has that name or the named interface has no
     * non-loopback IPv4 address.
     */
    public static String getIpAddress(String ads) {
        String hostIP = null;
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (ni.getName().equals(ads)) {
                    Enumeration<InetAddress> ias = ni.getInetAddresses();
                    while (ias.hasMoreElements()) {
                        InetAddress ia = ias.nextElement();
                        if (ia instanceof Inet6Address) {
                            continue;// skip ipv6
                        }
                        String ip = ia.getHostAddress();
                        if (!"127.0.0.1".equals(ip)) {
                            hostIP = ia.getHostAddress();
                            break;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        Log.d("vivi", "get the IpAddress--> " + hostIP);
        return hostIP;
    }

    public static void removeList(String str) {
        for (int i = 0; i < SpinnerUtils.getPro().size(); i++) {
            if (SpinnerUtils.getPro().get(i).equals(str)) {
                SpinnerUtils.getPro().remove(SpinnerUtils.getPro().get(i));
            }
        }
    }

    public static void addList(String str) {
        for (int i = 0; i < SpinnerUtils.getPro().size(); i++) {
            if (!SpinnerUtils.getPro().get(i).equals(str)) {
                SpinnerUtils.getPro().add(str);
            }
        }
    }

    /**
     * Reads the IP from the saved Ethernet configuration of the platform "ethernet" service, not
     * from the live interfaces that getHostIP and getIpAddress scan.
     */
    public static String getIp(Activity activity) {
        EthernetManager mEthernetManager = (EthernetManager) activity.getSystemService("ethernet");
        return mEthernetManager.getSavedConfig().getIpAddress();
    }

    /**
     * Builds the body with XTHttpJSON and queues a POST to MEETING_CONTROL on the app's Volley
     * queue. It returns at once, before any response. The result and errors are only logged, so
     * callers get no feedback.
     */
    public static void getStrControlRequest(String para, String appName, String tab) {
        JSONObject jsonObject = XTHttpJSON.meeting_control_str(para, appName, tab);
        Log.d(TAG, jsonObject.toString());
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, XtHttpUtil.MEETING_CONTROL,
                jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Works like getStrControlRequest but passes int values to the body builder, and does not log
     * the body before sending.
     */
    public static void getIntControlRequest(String para, int appName, int tab) {
        JSONObject jsonObject = XTHttpJSON.meeting_control_int(para, appName, tab);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, XtHttpUtil.MEETING_CONTROL,
                jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Queues a POST of the body from net_config to SET_NETWORK_INFO. It is fire-and-forget, and
     * the response or error is only logged.
     */
    public static void sendEvent(String ip, String dns, String mask, String gw, boolean dhcp) {
        JSONObject jsonObject = XTHttpJSON.net_config(ip, dns, mask, gw, dhcp);
        android.util.Log.d(TAG, "sendEvent: " + jsonObject);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, XtHttpUtil.SET_NETWORK_INFO,
                jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "SET_NETWORK_INFO: " + response.toString());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });

        MyApp.get().getRequest().add(request);

    }

    /**
     * Uses the same endpoint and flow as the other overload but builds the body with
     * net_config_dhcp. currentConfiguration is written only to the log and is not sent.
     */
    public static void sendEvent(String ip, String subnetMask, String gateway, String dns1, String dns2, String hostname, String domain, String proxy, boolean dhcpMode, boolean enable, String currentConfiguration) {
        JSONObject jsonObject = XTHttpJSON.net_config_dhcp(ip, subnetMask, gateway, dns1, dns2, hostname, domain, proxy, dhcpMode, enable);
        android.util.Log.d(TAG, "sendEvent-NetworkSettings " + jsonObject + "\n" + currentConfiguration);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, XtHttpUtil.SET_NETWORK_INFO,
                jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "SET_NETWORK_INFO: " + response.toString());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });

        MyApp.get().getRequest().add(request);

    }

    /**
     * Parses an "r:g:b" string by splitting at its last two colons. For example, "255:128:0" gives
     * b="0", then "255:128" gives r="255" and g="128", which leads to Color.rgb(255,128,0). With
     * fewer than two colons, lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException. A non-numeric part throws NumberFormatException.
     */
    public static int getIntColor(String rgb) {
        String substring1 = rgb.substring(0, rgb.lastIndexOf(":"));
        String b = rgb.substring(rgb.lastIndexOf(":") + 1);
        String r = substring1.substring(0, substring1.lastIndexOf(":"));
        String g = substring1.substring(substring1.lastIndexOf(":") + 1);
        return Color.rgb(Integer.parseInt(r), Integer.parseInt(g), Integer.parseInt(b));
    }

    /**
     * Parses the same "r:g:b" form and puts transparency in the alpha slot. For example,
     * ("255:128:0", 128) gives Color.argb(128,255,128,0).
     */
    public static int getIntColor(String rgb, int transparency) {
        String substring1 = rgb.substring(0, rgb.lastIndexOf(":"));
        String b = rgb.substring(rgb.lastIndexOf(":") + 1);
        String r = substring1.substring(0, substring1.lastIndexOf(":"));
        String g = substring1.substring(substring1.lastIndexOf(":") + 1);
        int red = Integer.parseInt(r);
        int green = Integer.parseInt(g);
        int bule = Integer.parseInt(b);
        Log.i(TAG, "getIntColor: alpha = " + transparency + " r = " + red + " g = " + green + " b = " + bule);
        return Color.argb(transparency, red, green, bule);
    }

    /**
     * Runs on every key event, both down and up. Key code 222 switches the field to TYPE_NULL, and
     * any other key sets it back to plain text input. Returning false lets every key continue
     * through normal handling.
     */
    public static void setEdKeyevent(final EditText editText) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == 222) {
                    editText.setInputType(InputType.TYPE_NULL);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                return false;
            }
        });
    }

    /**
     * Works like setEdKeyevent, except that every key other than 222 sets input type 129 instead
     * of plain text.
     */
    public static void setEdPwdKeyevent(final EditText editText) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == 222) {
                    editText.setInputType(InputType.TYPE_NULL);
                } else {
                    editText.setInputType(129);
                }
                return false;
            }
        });
    }

    /**
     * Maps a layout identifier to its localized label through MyApp.getString. Both "nothing" and
     * "" map to the "Show nothing" label, and an unknown identifier is returned unchanged. A
     * switch on a null String throws NullPointerException.
     */
    public static String langChange(String str) {
        switch (str) {
            case "nothing":
            case "":
                str = MyApp.getString("Show nothing");
                break;
            case "full-near":
                str = MyApp.getString("Full Near");
                break;
            case "full-presentation":
                str = MyApp.getString("Full Presentation");
                break;
            case "full-far":
                str = MyApp.getString("Full Far");
                break;
            case "large-presentation-small-near":
                str = MyApp.getString("Large Presentation, Small Near");
                break;
            case "large-presentation-small-far":
                str = MyApp.getString("Large Presentation, Small Far");
                break;
            case "large-presentation-small-far-and-near":
                str = MyApp.getString("Large Presentation, Small Far and Near");
                break;
            case "presentation-and-near-equal":
                str = MyApp.getString("Presentation and Near, Equal");
                break;
            case "presentation-and-far-equal":
                str = MyApp.getString("Presentation and Far, Equal");
                break;
            case "far-and-near-equal":
                str = MyApp.getString("Far and Near, Equal");
                break;
            case "full-presentation-small-far":
                str = MyApp.getString("Full Presentation, Small Far");
                break;
            case "large-near-small-far":
                str = MyApp.getString("Large Near, Small Far");
                break;
            case "large-far-small-near":
                str = MyApp.getString("Large Far, Small Near");
                break;
            case "full-presentation-small-near":
                str = MyApp.getString("Full Presentation, Small Near");
                break;
            case "full-near-small-far":
                str = MyApp.getString("Full Near, Small Far");
                break;
            case "full-far-small-near":
                str = MyApp.getString("Full Far, Small Near");
                break;
            case "presentation-over-far-and-near-equal":
                str = MyApp.getString("Presentation over Far and Near, Equal");
                break;
            case "full-far2":
                str = MyApp.getString("Full Far 2");
                break;
            case "full-far3":
                str = MyApp.getString("Full Far 3");
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Reverses langChange by comparing with the labels of the current locale. For example,
     * "full-far2" becomes the "Full Far 2" label, and that label becomes "full-far2" again. An
     * empty identifier comes back as "nothing", not "". Text that matches no label is returned
     * unchanged.
     */
    public static String strChange(String str) {
        if (str.equals(MyApp.getString("Show nothing"))) {
            str = "nothing";
        } else if (str.equals(MyApp.getString("Full Near"))) {
            str = "full-near";
        } else if (str.equals(MyApp.getString("Full Presentation"))) {
            str = "full-presentation";
        } else if (str.equals(MyApp.getString("Full Far"))) {
            str = "full-far";
        } else if (str.equals(MyApp.getString("Large Presentation, Small Near"))) {
            str = "large-presentation-small-near";
        } else if (str.equals(MyApp.getString("Large Presentation, Small Far"))) {
            str = "large-presentation-small-far";
        } else if (str.equals(MyApp.getString("Large Presentation, Small Far and Near"))) {
            str = "large-presentation-small-far-and-near";
        } else if (str.equals(MyApp.getString("Presentation and Near, Equal"))) {
            str = "presentation-and-near-equal";
        } else if (str.equals(MyApp.getString("Presentation and Far, Equal"))) {
            str = "presentation-and-far-equal";
        } else if (str.equals(MyApp.getString("Far and Near, Equal"))) {
            str = "far-and-near-equal";
        } else if (str.equals(MyApp.getString("Full Presentation, Small Far"))) {
            str = "full-presentation-small-far";
        } else if (str.equals(MyApp.getString("Large Near, Small Far"))) {
            str = "large-near-small-far";
        } else if (str.equals(MyApp.getString("Large Far, Small Near"))) {
            str = "large-far-small-near";
        } else if (str.equals(MyApp.getString("Full Presentation, Small Near"))) {
            str = "full-presentation-small-near";
        } else if (str.equals(MyApp.getString("Full Near, Small Far"))) {
            str = "full-near-small-far";
        } else if (str.equals(MyApp.getString("Full Far, Small Near"))) {
            str = "full-far-small-near";
        } else if (str.equals(MyApp.getString("Presentation over Far and Near, Equal"))) {
            str = "presentation-over-far-and-near-equal";
        } else if (str.equals(MyApp.getString("Full Far 2"))) {
            str = "full-far2";
        } else if (str.equals(MyApp.getString("Full Far 3"))) {
            str = "full-far3";
        } else if (str.equals(MyApp.getString("Show nothing"))) {
            str = "nothing";
        }
        return str;
    }

    /**
     * Turns a rate label into an integer, checking for "K" before "M". "768K" gives 768. "1M"
     * gives 1024 and "1.5M" gives 1536. Other M values are multiplied by 960, so "2M" gives 1920
     * and "4M" gives 3840. A label without K or M gives 64. A malformed number throws
     * NumberFormatException.
     */
    public static int initRate(String str) {
        int brandRateData = 64;
        if (str.contains("K")) {
            brandRateData = Integer.parseInt(str.substring(0, str.lastIndexOf("K")));
        } else if (str.contains("M")) {
            float inputRate = Float.parseFloat(str.substring(0, str.lastIndexOf("M")));
            if (inputRate == 1) {
                brandRateData = 1024;
            } else if (inputRate == 1.5) {
                brandRateData = (int) (1024 * Double.parseDouble((str.substring(0, str.lastIndexOf("M")))));
            } else {
                brandRateData = (int) (inputRate * 960);
            }
        }
        return brandRateData;
    }

    /**
     * Reverses initRate. 512 gives "512K", 1024 gives "1M", 1536 gives "1.5M" and 1200 gives
     * "1200K". Above 1536, a multiple of 960 is shown in M, so 1920 gives "2M". Any other value
     * stays in K, so 2000 gives "2000K", because 2000 % 960 = 80.
     */
    public static String initSpeed(int speed) {
        String brandRateData = "64K";
        if (speed < 1024) {
            brandRateData = speed + "K";
        } else if (speed == 1024) {
            brandRateData = "1M";
        } else if (speed == 1536) {
            brandRateData = "1.5M";
        } else if (speed > 1024 && speed < 1536) {
            brandRateData = speed + "K";
        } else if (speed > 1536) {
            int data = speed % 960;
            if (data == 0) {
                int date = speed / 960;
                brandRateData = date + "M";
            } else {
                brandRateData = speed + "K";
            }
        }

        return brandRateData;
    }

    /**
     * Strings shorter than 7 or longer than 15 characters are rejected before the regex runs, for
     * example "1.1.1" at 5 characters. A null input throws NullPointerException on length().
     */
    public static boolean isIP(String ipAddress) {
        if (ipAddress.length() < 7 || ipAddress.length() > 15 || "".equals(ipAddress)) {
            return false;
        }
        String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern pat = Pattern.compile(rexp);
        Matcher mat = pat.matcher(ipAddress);
        boolean matched = mat.find();
        if (matched) {
            String[] ip = ipAddress.split("\\.");
            if (ip.length != 4) {
                return false;
            } else {
                try {
                    for (String s : ip) {
                        if (Integer.parseInt(s) < 0 || Integer.parseInt(s) > 255) {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return matched;
    }

    /**
     * 删除字幕
     */
    public static void delSubtitle() {
        // The four subtitle keys are removed together, so no partial subtitle setting is left
        // behind.
        if (PreferenceUtil.getString("text", "") != null) {
            PreferenceUtil.removeKey("textsize");
            PreferenceUtil.removeKey("bgcolor");
            PreferenceUtil.removeKey("textcolor");
            PreferenceUtil.removeKey("text");
        }
    }

    private static AlertDialog showDia;
    /**
     * Created on the first getPopHandler call and bound to that thread's Looper. The first call
     * must therefore come from a thread with a Looper, normally the main thread.
     */
    private static Handler popHandler;
    /**
     * Shows the popup toast for 1000 ms through getPopHandler.
     */
    public static void showDia(String str, android.content.Context context) {
        getPopHandler(str, 1000);
    }

    public static void showToast(String str, int time) {
        getPopHandler(str, time);
    }

    /**
     * Every call first cancels any pending hide on popHandler, so the newest toast gets its full
     * time. For example, with showToast("a",5000) and then showDia("b") 1000 ms later, the hide
     * runs at 2000 ms and the 5000 ms hide of "a" never runs. When the timer fires, the toast is
     * hidden only if toastUtil.isRemove() is true at that moment.
     */
    private static void getPopHandler(String str, int time) {
        if (popHandler == null) {
            popHandler = new Handler();
        }
        popHandler.removeCallbacksAndMessages(null);
        MyApp.toastUtil.popToast(str);
        popHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyApp.toastUtil.isRemove()) {
                    MyApp.toastUtil.hideToast();
                }
            }
        }, time);
    }

    /**
     * Gives the same 1000 ms popup as the two-argument showDia.
     */
    public static void showDia(String str) {
        getPopHandler(str, 1000);
    }

}
