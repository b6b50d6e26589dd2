package cn.com.garvozo.c9gui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.Utils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This menu screen reacts to JSON event messages. Most events are forwarded to its handler by a
 * numeric code through sendMsg, and some update preferences or UtilsList.mapBoo directly.
 */
public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {
    private final MyHandler handler = new MyHandler(this);
    /**
     * True for two seconds after a handled cleared_call, to suppress repeats.
     */
    private boolean isTip = false;
    private int Time;
    private AlertDialog upTip, upDownload, upGradeChoose;
    private Button pause;
    /**
     * Starts at -1 and is sent with OTA intents when the message itself carries no stat.
     */
    private int stat = -1;
    /**
     * Holds the hide-on-key and hide-on-call values from the last Show Page event.
     */
    private boolean isHideKey = false;
    private boolean isHideCall = false;

    /**
     * Matches content against each known pair of event name ("e") and service. content must be a
     * JSON object string, and other input ends in the logged JSONException.
     */
    private void initParse(String content) {
        // Each event is checked with its own if, not else-if, so one message can match more than
        // one block. A JSONException from any missing key or wrong type stops all later checks and
        // is only logged at the catch below.
        try {
            JSONObject root = new JSONObject(content);
            if (root.getString("e").equals("Protocol") && root.getString("service").equals("SettingsChanged")) {
                JSONArray v = root.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject veJsonObject = v.getJSONObject(i);
                    if (veJsonObject.getString("k").equals("h323-license-valid")) {
                        android.util.Log.d("OldMenuActivity", "onReceive: h323-license");
                        // The license flag is mirrored into the ISH323 preference every time it
                        // appears in a SettingsChanged message.
                        if (veJsonObject.getBoolean("v")) {
                            PreferenceUtil.commitBoolean("ISH323", true);
                        } else {
                            PreferenceUtil.commitBoolean("ISH323", false);
                        }
                    }
                }
            }
            if (root.getString("e").equals("warning") && root.getString("service").equals("System")) {
                JSONObject v = root.getJSONObject("v");
                String info = v.getString("warning");
                android.util.Log.d("OldMenuActivity", "warning:     " + info);
                MixUtils.getInstance().warningDialog(MyApp.getString(info) + "!", this);
            }
            /**
             * 自动播放网页
             */
            if (root.getString("e").equals("Show") && root.getString("service").equals("Page")) {
                JSONObject jsonObject = root.getJSONObject("v");
                Boolean isHideOnCall = false;
                Boolean isHideOnKey = false;
                String httpStr = jsonObject.getString("url");
                if (jsonObject.has("hide_on_call")) {
                    isHideOnCall = jsonObject.getBoolean("hide_on_call");
                }
                if (jsonObject.has("hide_on_key")) {
                    isHideOnKey = jsonObject.getBoolean("hide_on_key");
                }
                // Both hide flags default to true. They become false only when the key is present
                // and explicitly false, so a message without hide_on_key or hide_on_call hides on
                // key and on call.
                if (jsonObject.has("hide_on_key") && isHideOnKey == false) {
                    isHideKey = false;
                } else {
                    isHideKey = true;
                }
                if (jsonObject.has("hide_on_call") && isHideOnCall == false) {
                    isHideCall = false;
                } else {
                    isHideCall = true;
                }
                if (!MixUtils.isNetUrl(httpStr)) {
                    httpStr = "http://" + httpStr;
                }
                Utils.startIntent(OldMenuActivity.this, httpStr, isHideKey, isHideCall);
                android.util.Log.d("OldMenuActivity", "show: " + httpStr + "== isHideKey==" + isHideKey);
            }
            /**
             * 呼叫
             */
            if (root.getString("e").equals("setup_call_calling") && root.getString("service").equals("CallCore")) {
                JSONObject v = root.getJSONObject("v");
                sendMsg(1, MyApp.getString("Calling to ") + "(" + v.getString("remote_uri") + ")");
            }
            /**
             * 呼叫请求
             */
            if (root.getString("e").equals("setup_call_called") && root.getString("service").equals("CallCore")) {
                JSONObject v = root.getJSONObject("v");
                // The message text carries the call id in front of the first colon, followed by
                // the localized incoming-call text.
                String version = v.getString("id") + ":" + MyApp.getString("Incoming call from ") + v.getString("remote_party_name") + "(" + v.getString("remote_uri") + ")";
                Log.d("OldMenuActivity", "callout_status..." + version);
                sendMsg(9, version);
            }
            /**
             * 呼叫建立
             */
            if (root.getString("e").equals("established_call") && root.getString("service").equals("CallCore")) {
                android.util.Log.e("OldMenuActivity", "initParse: MenuActivity呼叫建立");
                PreferenceUtil.commitBoolean("IS_CONNECTION", true);
                getDTMFRequest();
                sendMsg(2, MyApp.getString("Call established"));
            }
            /**
             * 呼叫未建立
             */
            if (root.getString("e").equals("missed_call") && root.getString("service").equals("CallCore")) {
                closeAlert();
                JSONObject v1 = root.getJSONObject("v");
                if (v1.has("reason")) {
                    // reason takes precedence over end_reason. Without either key, the generic
                    // disconnected text is shown.
                    sendMsg(10, MyApp.getString(v1.getString("reason")));
                } else if (v1.has("end_reason")) {
                    if (v1.getString("end_reason").equals("Uknown")) {
                        sendMsg(10, MyApp.getString("Call disconnected"));
                    } else {
                        sendMsg(10, MyApp.getString(v1.getString("end_reason")));
                    }
                } else {
                    sendMsg(10, MyApp.getString("Call disconnected"));
                }
            }
            /**
             * 呼叫挂断
             */
            if (root.getString("e").equals("cleared_call") && root.getString("service").equals("CallCore")) {
                android.util.Log.e("OldMenuActivity", "initParse: MenuActivity呼叫挂断");
                PreferenceUtil.commitBoolean("IS_CONNECTION", false);

                // A second cleared_call within two seconds of the first returns here and leaves
                // initParse, so every later check is skipped. IS_CONNECTION has already been set
                // to false above, so that write still happens for the repeated event.
                if (isTip == true) return;
                isTip = true;
                closeAlert();
                JSONObject v2 = root.getJSONObject("v");
                sendMsg(3, MyApp.getString(v2.getString("reason")));
                // Clears isTip after 2000 ms, reopening handling of the next cleared_call.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isTip = false;
                    }
                }, 2000);
            }
            /**
             * 待机
             */
            if (root.getString("e").equals("Standby")) {
                findViewById(R.id.menu_call_btn).requestFocus();
                sendMsg(12, "");
            }
            /**
             * 关闭待机
             */
            if (root.getString("e").equals("Resume")) {
                sendMsg(13, "");
            }
            /**
             * 当前是否加密
             */
            if (root.getString("e").equals("Status") && root.getString("service").equals("CryptoSecurity")) {
                JSONObject v = root.getJSONObject("v");
                // The boolean is passed as the string "true" or "false", because sendMsg takes
                // text.
                sendMsg(35, v.getBoolean("encrypted") + "");
            }
            /**
             * 判断接收升级新版本包的意见
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_HAS_NEW_VER")) {
                    if (upTip != null && upTip.isShowing()) upTip.dismiss();
                    if (v.getBoolean("booleans")) {
                        // The stat field is sent here, not a value from the message. It stays -1
                        // unless it is assigned elsewhere.
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                        UtilsList.mapBoo.put("isUpgrade", true);
                        Log.d("OldMenuActivity", "NOTIFY_HAS_NEW_VER " + stat);
                        // The download dialog is created only once. If upDownload already exists,
                        // a repeated NOTIFY_HAS_NEW_VER just resends CONTINUE.
                        if (upDownload == null) {
                            upGradeDownload("1?0");
                        }
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                        UtilsList.mapBoo.put("isUpgrade", false);
                    }
                }
            }
            /**
             * 判断是否立即重启或延迟重启
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_REBOOT")) {
                    if (upGradeChoose != null && upGradeChoose.isShowing()) {
                        upGradeChoose.dismiss();
                        upGradeChoose = null;
                    }
                    if (v.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    }
                }
            }
            /**
             * 判断取消升级
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_IMG_DLING")) {
                    if (v.getBoolean("booleans")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", stat);
                    } else {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", stat);
                    }
                }
            }
            /**
             * 判断是否暂停下载
             */
            if (root.getString("e").equals("Command") && root.getString("service").equals("OTA")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PAUSE")) {
                    // Cancel requires booleans to be present and false, and msg to equal "Pause".
                    // In that case the message's own stat is sent, and the download dialog is
                    // closed and cleared.
                    if (v.has("booleans") && v.getBoolean("booleans") == false && v.getString("msg").equals("Pause")) {
                        sendIntent("com.garvozo.ota.otaservice.CANCEL", v.getInt("stat"));
                        if (upDownload != null && upDownload.isShowing()) {
                            upDownload.dismiss();
                            upDownload = null;
                        }
                    }
                    // A pause value of false with msg "Pause" resumes the download. The pause
                    // button goes back to showing "Pause".
                    if (v.has("pause") && v.getBoolean("pause") == false && v.getString("msg").equals("Pause")) {
                        sendIntent("com.garvozo.ota.otaservice.CONTINUE", v.getInt("stat"));
                        UtilsList.mapBoo.put("isUpgrade", true);
                        if (upDownload != null && pause != null) {
                            pause.setText(MyApp.getString("Pause"));
                        }
                    }

                }

                if (v.getString("action").equals("com.garvozo.ota.otaservice.NOTIFY_DL_PROGRESS")) {
                    if (v.has("booleans")) {
                        if (v.getBoolean("booleans")) {
                            sendIntent("com.garvozo.ota.otaservice.CONTINUE", v.getInt("stat"));
                            if (upDownload != null && pause != null) {
                                pause.setText(MyApp.getString("Pause"));
                            }
                        } else {
                            sendIntent("com.garvozo.ota.otaservice.CANCEL", v.getInt("stat"));
                            UtilsList.mapBoo.put("isUpgrade", false);
                            Log.d("OldMenuActivity", "com.garvozo.ota.otaservice.CANCEL" + stat);
                            if (upDownload != null && upDownload.isShowing()) {
                                upDownload.dismiss();
                                upDownload = null;
                            }
                        }
                    }
                    // A pause value of true pauses the download and clears isUpgrade. The button
                    // then offers "Continue".
                    if (v.has("pause") && v.getBoolean("pause")) {
                        sendIntent("com.garvozo.ota.otaservice.PAUSE", v.getInt("stat"));
                        UtilsList.mapBoo.put("isUpgrade", false);
                        if (upDownload != null && pause != null) {
                            pause.setText(MyApp.getString("Continue"));
                        }
                    }
                }
            }
            if (root.getString("e").equals("Upgrade") && root.getString("service").equals("SettingsChanged")) {
                JSONArray v = root.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject veJsonObject = v.getJSONObject(i);
                    if (veJsonObject.getString("k").equals("force-upgrade")) {
                        if (veJsonObject.getBoolean("v")) {
                            UtilsList.mapBoo.put("aggressive", true);
                        } else {
                            UtilsList.mapBoo.put("aggressive", false);
                        }
                    }
                }
            }
            /**
             * 判断本地预览是否开启
             */
            if (root.getString("e").equals("PreviewStatus") && root.getString("service").equals("Presentation")) {
                closeAlert();
                JSONObject v = root.getJSONObject("v");
                // The preview state is passed as the string "true" or "false".
                sendMsg(25, v.getBoolean("enabled") + "");
            }
            /**
             * 开启 presentation(本地/远端)
             */
            if (root.getString("e").equals("Open") && root.getString("service").equals("Presentation")) {
                closeAlert();
                JSONObject v = root.getJSONObject("v");
                // A non-empty reason is shown only as a toast, with no message sent. Otherwise
                // role "local" maps to 26 and any other role to 27. With no role at all, the event
                // is treated as local.
                if (v.has("role")) {
                    if (v.has("reason") && !v.getString("reason").equals("")) {
                        MixUtils.showToast(MyApp.getString(v.getString("reason")), 3000);
                    } else if (v.getString("role").equals("local")) {
                        sendMsg(26, v.getString("result"));
                    } else {
                        sendMsg(27, v.getString("result"));
                    }
                } else {
                    sendMsg(26, v.getString("result"));
                }

            }
            /**
             * 关闭 presentation(本地/远端)
             */
            if (root.getString("e").equals("Close") && root.getString("service").equals("Presentation")) {
                closeAlert();
                JSONObject v = root.getJSONObject("v");
                // Close uses the same rules as Open, with 28 for local or no role and 29 for any
                // other role.
                if (v.has("role")) {
                    if (v.has("reason") && !v.getString("reason").equals("")) {
                        MixUtils.showToast(MyApp.getString(v.getString("reason")), 3000);
                    } else if (v.getString("role").equals("local")) {
                        sendMsg(28, v.getString("result"));
                    } else {
                        sendMsg(29, v.getString("result"));
                    }
                } else {
                    sendMsg(28, v.getString("result"));
                }
            }
            /**
             * 清空历史记录
             */
            if (root.getString("e").equals("book_cleared") && root.getString("service").equals("History")) {
                Log.d("OldMenuActivity", "book_cleared...");
                sendMsg(31, getResources().getString(R.string.clear_history));
            }
            /**
             * 删除通讯录信息
             */
            if (root.getString("e").equals("contact_removed") && root.getString("service").equals("History")) {
                sendMsg(31, MyApp.getString("Delete success") + "!");
            }
            /**
             * 添加通讯录
             */
            if (root.getString("e").equals("contact_added") && root.getString("service").equals("History")) {
                Log.d("OldMenuActivity", "contact_added...");
                sendMsg(31, MyApp.getString("Add success") + "!");
            }
            /**
             * 检测App版本
             */
            if (root.getString("e").equals("CheckNewVersion") && root.getString("service").equals("Upgrade")) {
                sendMsg(30, "");
            }
            /**
             * 重启
             */
            if (root.getString("e").equals("Reboot")) {
                sendMsg(32, "Reboot");
            }
            /**
             * 关机
             */
            else if (root.getString("e").equals("PowerOff")) {
                sendMsg(32, "PowerOff");
            }
            /**
             * 隐藏GUI
             */
            if (root.getString("e").equals("VideoOut") && root.getString("service").equals("SettingsChanged")) {
                JSONArray jsonArray = root.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject veJsonObject = jsonArray.getJSONObject(i);
                    if (veJsonObject.getString("k").equals("is-hide-gui")) {
                        if (veJsonObject.getBoolean("v")) {
                            UtilsList.mapBoo.put("isHideGui", true);
                            // Pending message 50 is removed first, so only one delayed message 50
                            // is ever queued, and Time restarts at 60 each time the GUI is hidden.
                            handler.removeMessages(50);
                            Time = 60;
                            handler.sendEmptyMessageDelayed(50, 1000);
                        } else {
                            UtilsList.mapBoo.put("isHideGui", false);
                            // When the GUI is shown again, removing message 50 stops a countdown
                            // that is still pending.
                            handler.removeMessages(50);
                        }
                    }
                }

            }
            /**
             * 远程录制,本地录制,RTMP推流,USB状态
             */
            if (root.getString("e").equals("Status")) {
                JSONObject v = root.getJSONObject("v");
                if (root.getString("service").equals("RemoteRecord")) {
                    if (v.getString("status").equals("start")) {
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", true);
                    } else if (v.getString("status").equals("stop")) {
                        PreferenceUtil.commitBoolean("REMOTE_RECORD", false);
                    }
                } else if (root.getString("service").equals("NearRecord")) {
                    closeAlert();
                    if (v.has("error")) {
                        MixUtils.showToast(MyApp.getString("Not detect USB"), 1000);
                        UtilsList.mapBoo.put("isUsb", false);
                        PreferenceUtil.commitBoolean("USB_RECORD", false);
                    } else {
                        if (v.getString("status").equals("start")) {
                            //usb录制开始
                            MixUtils.showToast(MyApp.getString("Start usb record"), 1000);
                            UtilsList.mapBoo.put("isUsb", true);
                            PreferenceUtil.commitBoolean("USB_RECORD", true);

                        } else if (v.getString("status").equals("stop")) {
                            //usb录制结束
                            if (UtilsList.mapBoo.get("isUsb") != null) {
                                if (UtilsList.mapBoo.get("isUsb")) {
                                    MixUtils.showToast(MyApp.getString("Stop usb record"), 1000);
                                }
                            }
                            UtilsList.mapBoo.put("isUsb", false);
                            PreferenceUtil.commitBoolean("USB_RECORD", false);
                        }
                    }
                } else if (root.getString("service").equals("RtmpPushFlow")) {
                    closeAlert();
                    if (v.getString("status").equals("start")) {
                        PreferenceUtil.commitBoolean("RTMP_RECORD", true);
                        MixUtils.showToast(MyApp.getString("start RTMP"), 1000);
                    } else if (v.getString("status").equals("stop")) {
                        PreferenceUtil.commitBoolean("RTMP_RECORD", false);
                        MixUtils.showToast(MyApp.getString("stop RTMP"), 1000);
                    }
                } else if (root.getString("service").equals("USB")) {
                    if (v.getString("plug").equals("out")) {
                        PreferenceUtil.commitBoolean("isConnUSB", false);
                    } else if (v.getString("plug").equals("in")) {
                        // 10 * 1024 * 1024 = 10,485,760. A free value at or below this marks the
                        // USB drive as not connected, the same as unplugging it, and shows a
                        // low-space toast.
                        if (v.getLong("free") <= 10 * 1024 * 1024) {
                            PreferenceUtil.commitBoolean("isConnUSB", false);
                            MixUtils.showToast(MyApp.getString("USB lack of space"), 2000);
                        } else {
                            PreferenceUtil.commitBoolean("isConnUSB", true);
                        }
                    }
                }
            }
            /**
             * 待机定时
             */
            if (root.getString("e").equals("AutoPowerOff") && root.getString("service").equals("Power")) {
                sendMsg(33, "");
            } else if (root.getString("e").equals("CancelAutoPowerOff") && root.getString("service").equals("Power")) {
                sendMsg(34, "");
            }
            /**
             * reason 重启原因
             */
            if (root.getString("e").equals("Reboot") && root.getString("service").equals("Power")) {
                JSONObject v = root.getJSONObject("v");
                if (v.has("reason")) {
                    isReboot(MyApp.getString(v.getString("reason")));
                }
            }
            /**
             * 会议锁定提示
             */
            if (root.getString("e").equals("ConferencesLock") && root.getString("service").equals("Calls")) {
                JSONObject v = root.getJSONObject("v");
                MixUtils.showToast(MyApp.getString(v.getString("ConferencesLock")), 1000);
            }
            /**
             * 呼叫数超出上限提示
             */
            if (root.getString("e").equals("exceeds") && root.getString("service").equals("Calls")) {
                MixUtils.showToast(MyApp.getString("Call exceeds"), 1000);
            }
            /**
             * 远程录制呼叫建立
             */
            if (root.getString("e").equals("established_call") && root.getString("service").equals("RecordCall")) {
                closeAlert();
                MixUtils.showToast(MyApp.getString("Begin remote record"), 2000);
            }
            /**
             * 远程录制呼叫断开
             */
            if (root.getString("e").equals("cleared_call") && root.getString("service").equals("RecordCall")) {
                MixUtils.showToast(MyApp.getString("Finish remote record"), 2000);
            }
            /**
             *  H.323 开启/关闭结果
             */
            if (root.getString("e").equals("Setting") && root.getString("service").equals("Account_h323")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("enable-h323").equals("open-success")) {
                    MixUtils.addList("H.323");
                }
                if (v.getString("enable-h323").equals("close-success")) {
                    MixUtils.removeList("H.323");
                }
                if (v.getString("enable-h323").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                // This block always reads both enable-h323 and enable-sip. If either key is
                // absent, the JSONException skips the call_pro removal and getChooseRequest below.
                if (v.getString("enable-sip").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                // The cached call_pro value is dropped after every Account_h323 setting event,
                // whatever the result. getChooseRequest then runs again.
                if (PreferenceUtil.getString("call_pro", "") != null) {
                    PreferenceUtil.removeKey("call_pro");
                }
                getChooseRequest();

            }
            /**
             * SIP 开启/关闭结果
             */
            if (root.getString("e").equals("Setting") && root.getString("service").equals("Account_sip")) {
                JSONObject v = root.getJSONObject("v");
                if (v.getString("enable-sip").equals("open-success")) {
                    MixUtils.addList("SIP");
                } else if (v.getString("enable-sip").equals("close-success")) {
                    MixUtils.removeList("SIP");
                } else if (v.getString("enable-sip").equals("close-fail")) {
                    MixUtils.showToast(MyApp.getString("SIP and H.323 cannot be disabled at the same time"), 1000);
                }
                if (PreferenceUtil.getString("call_pro", "") != null) {
                    PreferenceUtil.removeKey("call_pro");
                }
                getChooseRequest();
            }
            /**
             * 字幕
             */
            if (root.getString("e").equals("create") && root.getString("service").equals("caption")) {
                android.util.Log.i("OldMenuActivity", "initParse: create --> caption");
                JSONObject v = root.getJSONObject("v");
                int fontSize = v.getInt("font_size");
                // Any font size above 120 is replaced by 40; sizes up to 120 pass through
                // unchanged.
                fontSize = fontSize > 120 ? 40 : fontSize;
                int alpha = v.getInt("alpha");
                // This turns the percentage alpha into a 0 to 255 value with integer division. For
                // example, alpha 25 gives 75 * 255 / 100 = 191, alpha 0 gives 255 and alpha 100
                // gives 0.
                int a1 = (100 - alpha) * 255 / 100;
                String fontTag = v.getString("type");
                String backColor;
                if (TextUtils.equals("name", fontTag)) {
                    backColor = v.getString("back_color");
                    a1 = MixUtils.getIntColor(backColor, a1);
                } else {
                    // Only the "name" type uses the alpha from the message. Every other type
                    // passes a fixed 255 to getIntColor.
                    a1 = 255;
                    backColor = v.getString("back_color");
                    a1 = MixUtils.getIntColor(backColor, a1);
                }
                String fontString = v.getString("font_string");
                String fontColor = v.getString("font_color");
                int f1 = 255;
                f1 = MixUtils.getIntColor(fontColor, f1);

                String outlineColor = v.getString("outline_color");
                int outlineCol = MixUtils.getIntColor(outlineColor);

                int width = v.getInt("width");
                int height = v.getInt("height");
                SendMessage(fontSize, fontString, a1, f1, fontTag, outlineCol, width, height);
            }
            if (root.getString("e").equals("Status") && root.getString("service").equals("font")) {
                MixUtils.showDia(MyApp.getString("Failed to display subtitles"));
            }

            /**
             * 日期时间设置
             */
            if (root.getString("e").equals("Date") && root.getString("service").equals("SettingsChanged")) {
                JSONArray v = root.getJSONArray("v");
                boolean isAutoTime = false;
                boolean is24Hour = false;
                String dateTime = "";
                String timeZoneId = "";
                for (int i = 0; i < v.length(); i++) {
                    JSONObject veJsonObject = v.getJSONObject(i);
                    if (TextUtils.equals(veJsonObject.getString("k"), "enable-auto")) {
                        isAutoTime = veJsonObject.getBoolean("v");
                    }
                    if (TextUtils.equals(veJsonObject.getString("k"), "time-format")) {
                        is24Hour = TextUtils.equals(veJsonObject.getString("v"), "24-hour system");
                    }
                    if (TextUtils.equals(veJsonObject.getString("k"), "timezone")) {
                        timeZoneId = veJsonObject.getString("v");
                    }
                    if (TextUtils.equals(veJsonObject.getString("k"), "custom-time")) {
                        dateTime = veJsonObject.getString("v");
                    }
                }
                Log.i("OldMenuActivity", "DateSettingsChanged: isAutotime = " + isAutoTime + ", is24Hour = " + is24Hour
                        + ", dateTime = " + dateTime + ", timezone = " + timeZoneId);
                // These are system-wide settings, not per-app ones, so writing them needs the
                // platform's settings-write permission.
                Settings.System.putInt(getContentResolver(), Settings.System.AUTO_TIME, isAutoTime ? 1 : 0);
                Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, is24Hour ? "24" : "12");
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // An empty or absent timezone key leaves the current timezone unchanged.
                if (!timeZoneId.isEmpty()) {
                    alarmManager.setTimeZone(timeZoneId);
                }
                // A custom time is applied only when it is non-empty and auto time is off. If
                // parsing fails, the clock is left unchanged and the broadcast below is still
                // sent.
                if (!dateTime.isEmpty() && !isAutoTime) {
                    // The custom-time value must match "yyyy/MM/dd HH:mm", with a 24-hour hour
                    // field and no seconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINESE);
                    Date date = null;
                    try {
                        date = sdf.parse(dateTime);
                        if (date != null) {
                            alarmManager.setTime(date.getTime());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("date_settings");
                serviceIntent.putExtra("click", "date_change");
                // The broadcast goes out after every Date settings message, whether or not any
                // setting actually changed.
                sendBroadcast(serviceIntent);
            }
        } catch (JSONException e) {
            Log.d("OldMenuActivity", e.toString());
        }

    }

}
