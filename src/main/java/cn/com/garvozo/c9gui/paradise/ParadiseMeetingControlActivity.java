/*
 * Drives a conference control screen: the user logs in to a remote control server, the entered
 * conference number is matched against the server's conference list, and a side menu then swaps
 * three control fragments in one container. onCreate restores saved fields and picks the button's
 * login or logout role from the stored token. A login validates the address, stores the control
 * URL, asks for a token, saves the credentials, connects MQTT and calls checkConfNum, which sets
 * coSpaceId and shows the menu. While a conference is selected, digit keys send shortcut commands
 * or mute and unmute everyone; a token failure goes through reLogin back to the login panel.
 * Call-cleared messages query the call list, show a dialog and may return to MenuActivity.
 */
package cn.com.garvozo.c9gui.paradise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.paradise.request.BaseRequestListener;
import cn.com.garvozo.c9gui.paradise.request.ParadiseConfDetail;
import cn.com.garvozo.c9gui.paradise.request.ParadiseConfList;
import cn.com.garvozo.c9gui.paradise.request.ParadiseLogin;
import cn.com.garvozo.c9gui.paradise.request.ParadiseLogout;
import cn.com.garvozo.c9gui.paradise.request.ParadiseShortKey;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Logger;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParadiseMeetingControlActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Intent extra keys written by the two forward overloads; onCreate reads only TAG_QUICK_ENTER.
     */
    private static final String TAG_REMOTE_ID = "conf_id";
    private static final String TAG_REMOTE_NAME = "conf_name";
    private static final String TAG_REMOTE_URI = "conf_uri";
    private static final String TAG_QUICK_ENTER = "quick_enter";
    private final Logger log = Logger.get(this);
    private EditText mEtIp, mEtUserName, mEtPassword, mEtConfNum;
    private Button btnLogin;
    private View mProgress;
    private View mMenuView;
    private View llLogin;
    /**
     * Tag for the android Log call in onMsgReceive and the app Log call in onConfEnd.
     */
    String TAG = getClass().getSimpleName();
    private View mContainer;

    /**
     * Starts this screen with a conference id, name and URI put in as string extras under the keys
     * above.
     */
    public static void forward(Context context, String confId, String confName, String confUri) {
        Intent intent = new Intent(context, ParadiseMeetingControlActivity.class);
        intent.putExtra(TAG_REMOTE_ID, confId);
        intent.putExtra(TAG_REMOTE_NAME, confName);
        intent.putExtra(TAG_REMOTE_URI, confUri);
        context.startActivity(intent);
    }

    /**
     * Read from the intent in onCreate. When true and all four restored fields are filled, a login
     * starts on its own after one second without a button press.
     */
    private boolean mQuickEnter;

    /**
     * Starts this screen with only the quick-enter flag; pass true to ask for an automatic login.
     */
    public static void forward(Context context, boolean quickEnter) {
        Intent intent = new Intent(context, ParadiseMeetingControlActivity.class);
        intent.putExtra(TAG_QUICK_ENTER, quickEnter);
        context.startActivity(intent);
    }

    /**
     * Its checked state is mirrored to the short-key preference on every toggle and again on a
     * successful login.
     */
    private CheckBox mCbEnableShortKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_meeting_control_paradise);
        // getBooleanExtra falls back to false, so an intent from the conference-id overload
        // behaves as a normal manual launch.
        if (getIntent() != null) {
            mQuickEnter = getIntent().getBooleanExtra(TAG_QUICK_ENTER, false);
        }
        mMenuView = findViewById(R.id.menu_list_ll);
        mContainer = findViewById(R.id.container);
        llParticipant = findViewById(R.id.ll_participant);
        tvParticipant = (TextView) findViewById(R.id.tv_participant);
        ivIconParticipant = (ImageView) findViewById(R.id.icon_participant);
        ivExpansionParticipant = (ImageView) findViewById(R.id.expansion_participant);
        // Each of the three menu rows uses this activity as its focus listener, so moving focus
        // onto a row shows that row's fragment through onFocusChange.
        llParticipant.setOnFocusChangeListener(this);
        llMasterLayout = findViewById(R.id.ll_master_layout);
        tvMasterLayout = (TextView) findViewById(R.id.tv_master_layout);
        ivIconMasterLayout = (ImageView) findViewById(R.id.icon_master_layout);
        ivExpansionMasterLayout = (ImageView) findViewById(R.id.expansion_master_layout);
        llMasterLayout.setOnFocusChangeListener(this);
        llParticipantLayout = findViewById(R.id.ll_participant_layout);
        tvParticipantLayout = (TextView) findViewById(R.id.tv_participant_layout);
        ivIconParticipantLayout = (ImageView) findViewById(R.id.icon_participant_layout);
        ivExpansionParticipantLayout = (ImageView) findViewById(R.id.expansion_participant_layout);
        llParticipantLayout.setOnFocusChangeListener(this);

        mEtIp = (EditText) findViewById(R.id.et_ip);
        mEtUserName = (EditText) findViewById(R.id.et_username);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtConfNum = (EditText) findViewById(R.id.et_conf_num);
        llLogin = findViewById(R.id.ll_login);
        mProgress = findViewById(R.id.progress);

        btnLogin = (Button) findViewById(R.id.btn_login);

        mCbEnableShortKey = (CheckBox) findViewById(R.id.cb_enable_short_key);
        // The preference defaults to true when it has never been written.
        mCbEnableShortKey.setChecked(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, true));

        // Each toggle is saved at once, not only when a login succeeds.
        mCbEnableShortKey.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ParadiseSharedPreferences.getInstance().putData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, isChecked);
            }
        });


        // The stored token decides the button's role: an empty token makes it a login button, any
        // other value makes it a logout button.
        String token = ParadiseSharedPreferences.getInstance().getData(Constant.TAG_TOKEN_PARADISE, "");
        log.d("token empty: ", token.isEmpty());
        if (token.isEmpty()) {
            setLogin();
        } else {
            setLogout();
        }

        // Restores the values saved by the last successful login; each defaults to an empty
        // string.
        mEtIp.setText(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_IP, ""));
        mEtUserName.setText(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_USER, ""));
        mEtPassword.setText(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_PASS, ""));
        mEtConfNum.setText(ParadiseSharedPreferences.getInstance().getData(Constant.TAG_PARADISE_CONF_NUM, ""));

        // Quick enter: the first empty field gets focus and onCreate returns early, skipping the
        // focus chain at the end, so the user fills in the missing value by hand.
        if (mQuickEnter) {
            if (TextUtils.isEmpty(mEtIp.getText().toString().trim())) {
                mEtIp.requestFocus();
                return;
            } else if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                mEtUserName.requestFocus();
                return;
            } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                mEtPassword.requestFocus();
                return;
            } else if (TextUtils.isEmpty(mEtConfNum.getText().toString().trim())) {
                mEtConfNum.requestFocus();
                return;
            } else {
                // Hides the login panel while the delayed login runs; the login error callbacks
                // make it visible again.
                llLogin.setVisibility(View.INVISIBLE);
                // Runs after 1000 ms on the main looper and reads the fields again, so the same
                // checks as the login button apply to whatever the fields hold at that moment.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The address is not trimmed, while the other three fields are.
                        String ip = mEtIp.getText().toString();
                        String username = mEtUserName.getText().toString().trim();
                        String password = mEtPassword.getText().toString().trim();
                        String confNum = mEtConfNum.getText().toString().trim();

                        if (TextUtils.isEmpty(ip)) {
                            MixUtils.showToast("请输入服务器地址", 1000);
                            return;
                        }
                        if (TextUtils.isEmpty(username)) {
                            MixUtils.showToast("请输入账号", 1000);
                            return;
                        }
                        if (TextUtils.isEmpty(password)) {
                            MixUtils.showToast("请输入密码", 1000);
                            return;
                        }
                        if (TextUtils.isEmpty(confNum)) {
                            MixUtils.showToast("请输入课堂号", 1000);
                            return;
                        }

                        login(ip, username, password, confNum);
                    }
                },1000);

            }
        }

        // Focuses the first empty field, or the login button when all four are filled; the
        // quick-enter branch reaches this point only after it has scheduled the login.
        if (TextUtils.isEmpty(mEtIp.getText().toString().trim())) {
            mEtIp.requestFocus();
        } else if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
            mEtUserName.requestFocus();
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            mEtPassword.requestFocus();
        } else if (TextUtils.isEmpty(mEtConfNum.getText().toString().trim())) {
            mEtConfNum.requestFocus();
        } else {
            btnLogin.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Gives the button its login role. The click checks address, account, password and conference
     * number in that order and toasts only about the first empty one. Because the address is not
     * trimmed, an address of spaces passes this check and is then rejected by isValidIp in login.
     */
    void setLogin() {
        log.d("setLogin");
        btnLogin.setText("登录");
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ip = mEtIp.getText().toString();
                String username = mEtUserName.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                String confNum = mEtConfNum.getText().toString().trim();



                if (TextUtils.isEmpty(ip)) {
                    MixUtils.showToast("请输入服务器地址", 1000);
                    return;
                }
                if (TextUtils.isEmpty(username)) {
                    MixUtils.showToast("请输入账号", 1000);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    MixUtils.showToast("请输入密码", 1000);
                    return;
                }
                if (TextUtils.isEmpty(confNum)) {
                    MixUtils.showToast("请输入课堂号", 1000);
                    return;
                }

                login(ip, username, password, confNum);
            }
        });
    }

    /**
     * Gives the button its logout role. Setting mFinishOnLogout first makes both logout callbacks
     * close the activity.
     */
    void setLogout() {
        log.d("setLogout");
        btnLogin.setText("登出");
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFinishOnLogout = true;
                logout();
            }
        });
    }

    /**
     * Checks and normalizes the address, saves the control URL, then requests a token. The fields
     * are saved only when the server reports success, and the conference lookup follows at once.
     */
    private void login(final String ip, String username, String password, final String confNum) {
        log.d("login", ", ip: ", ip, ", username: ", username);

        if (!isValidIp(ip.replaceFirst("^http://", "").split(":")[0])) {
            log.w("Invalid ip: ", ip);
            MixUtils.showToast("无效的地址", 1000);
            return;
        }

        String remoteUrl = "";
        if (!ip.startsWith("http://")) {
            remoteUrl = "http://" + ip;
        } else {
            remoteUrl = ip;
        }
        if (!remoteUrl.endsWith("fcm")) {
            if (!remoteUrl.endsWith("/")) {
                remoteUrl = remoteUrl + "/fcm";
            } else {
                remoteUrl = remoteUrl + "fcm";
            }
        }

        log.i("Update remote url: ", remoteUrl);
        // Written before the ParadiseLogin request object is created.
        ParadiseSharedPreferences.getInstance().putData(Constant.TAG_CONTROL_URL_PARADISE, remoteUrl);

        // Hidden again in onErrorResponse below or when checkConfNum gets its reply.
        mProgress.setVisibility(View.VISIBLE);
        new ParadiseLogin(username, password).request(new BaseRequestListener<ParadiseLogin.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                log.w("ParadiseLogin fail, ", "() called with: " +
                        "volleyError = [" + volleyError + "]");
                mProgress.setVisibility(View.INVISIBLE);
                llLogin.setVisibility(View.VISIBLE);
                MixUtils.showToast("网络错误", 2000);
            }

            @Override
            public void onResponse(ParadiseLogin.Response response) {
                log.d("ParadiseLogin success, ", "called with: response = [" +
                        response + "]");
                // The address, account, password, conference number, token and short-key choice
                // are saved together. A later launch restores the fields from these values, and
                // the token it finds sets the button's role.
                if (response.isSuccess()) {
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_PARADISE_IP, ip);
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_PARADISE_USER, username);
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_PARADISE_PASS, password);
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_PARADISE_CONF_NUM, confNum);
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, response.getAccessToken());
                    ParadiseSharedPreferences.getInstance().putData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, mCbEnableShortKey.isChecked());

                    // MQTT connects before the conference lookup starts, so it is already
                    // connecting when the lookup is still pending.
                    ParadiseMqtt.getInstance().connect();
                    checkConfNum(confNum);
                } else {
                    // A failure reported by the server goes through the network-error path: the
                    // progress is hidden, the login panel is shown again and the same toast
                    // appears.
                    onErrorResponse(new VolleyError(response.getMsg()));
                }
            }
        });
    }

    /**
     * Sends one shortcut key for the conference given by coSpaceId and shows the server's message
     * from the reply; a null reply falls back to the error toast.
     */
    public void shortcutKeyCall(String coSpaceId, String key) {
        new ParadiseShortKey(coSpaceId, key).request(new BaseRequestListener<ParadiseShortKey.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                log.d("onErrorResponse() called with: " +
                        "volleyError = [" + volleyError + "]");
                MixUtils.showToast("网络错误", 2000);

            }

            @Override
            public void onResponse(ParadiseShortKey.Response response) {
                log.d("onResponse() called with: " +
                        "response = [" + response + "]");
                if (response != null) {
                    MixUtils.showToast(response.getMsg(), 2000);
                } else {
                    onErrorResponse(new VolleyError("网络错误"));
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Shortcuts work only after checkConfNum has set coSpaceId and while the login panel is
        // hidden. Only ACTION_DOWN of keys 1 to 9 is consumed; key-up events and all other keys go
        // to the default dispatch.
        if (!TextUtils.isEmpty(coSpaceId) && llLogin.getVisibility() == View.INVISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_1) {
                this.shortcutKeyCall(coSpaceId, "1");
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_2) {
                this.shortcutKeyCall(coSpaceId, "2");
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_3) {
                this.shortcutKeyCall(coSpaceId, "3");
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_4) {
                this.shortcutKeyCall(coSpaceId, "4");
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_5) {
                this.shortcutKeyCall(coSpaceId, "5");
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_6) {
                this.shortcutKeyCall(coSpaceId, "6");
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_7) {
                this.shortcutKeyCall(coSpaceId, "7");
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_8) {
                // Key 8 mutes everyone and key 9 unmutes everyone through the participant
                // fragment. The cached field may be null after the activity is recreated, so the
                // fragment is looked up by tag; if it does not exist yet, the key gets the default
                // handling.
                FragmentManager fm = getSupportFragmentManager();
                if (participantsStateFragment == null) {
                    participantsStateFragment = (ParticipantsStateFragment) fm.findFragmentByTag(TAG_FRAGMENT_PARTICIPANT);
                }
                if (participantsStateFragment == null) {
                    return super.dispatchKeyEvent(event);
                }
                participantsStateFragment.muteAll();
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_9) {
                FragmentManager fm = getSupportFragmentManager();
                if (participantsStateFragment == null) {
                    participantsStateFragment = (ParticipantsStateFragment) fm.findFragmentByTag(TAG_FRAGMENT_PARTICIPANT);
                }
                if (participantsStateFragment == null) {
                    return super.dispatchKeyEvent(event);
                }
                participantsStateFragment.unMuteAll();
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Unchecking the box also writes false to the short-key preference through its listener. The
     * token is cleared in both callbacks, so a failed logout request still logs out locally. MQTT
     * disconnects at once and does not wait for the reply. Whether the activity closes depends on
     * mFinishOnLogout: true from the logout button, false from reLogin.
     */
    private void logout() {
        log.d("logout");

        mCbEnableShortKey.setChecked(false);
        ParadiseLogout paradiseLogout = new ParadiseLogout();
        paradiseLogout.request(new BaseRequestListener<ParadiseLogout.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                log.w("ParadiseLogout, onErrorResponse: ", volleyError.getMessage());
                ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, "");
                if (mFinishOnLogout) {
                    finish();
                }
            }

            @Override
            public void onResponse(ParadiseLogout.Response response) {
                MixUtils.showToast("登出成功", 2000);
                log.i("ParadiseLogout, onResponse");
                ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, "");
                if (mFinishOnLogout) {
                    finish();
                }
            }
        });

        ParadiseMqtt.getInstance().disconnect();
    }

    /**
     * Fetches the conference list and looks for the entered number. A match sets coSpaceId and the
     * title, then focuses the participant row. That focus calls showParticipantList, which creates
     * the participant fragment with the coSpaceId just set, so setting the id must come before the
     * focus request. No match, an empty list or an unsuccessful reply shows a toast and goes
     * through reLogin.
     */
    private void checkConfNum(final String confNum) {
        log.d("checkConfNum");
        new ParadiseConfList().request(new BaseRequestListener<ParadiseConfList.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error only returns to the login panel; the token saved by login stays
                // stored.
                log.w("ParadiseConfList, error: ", volleyError.getCause());
                mProgress.setVisibility(View.INVISIBLE);
                llLogin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(ParadiseConfList.Response response) {
                log.d("ParadiseConfList, response: ", response != null ? response.getMsg() : "");
                mProgress.setVisibility(View.INVISIBLE);
                // An expired token logs out and returns to the login panel without closing the
                // activity.
                if (response != null && response.isTokenFail()) {
                    reLogin();
                    return;
                }
                if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
                    boolean findId = false;
                    for (ParadiseConfList.Conf conf : response.getData()) {
                        // TextUtils.equals handles null values; the comparison is exact string
                        // equality and the first match in server order wins.
                        if (TextUtils.equals(conf.getConfNum(), confNum)) {
                            coSpaceId = conf.getCoSpaceId();
                            TextView title = (TextView) findViewById(R.id.meeting_title_tv);
                            title.setText(conf.getDisplayName());
                            findId = true;
                            break;
                        }
                    }
                    if (findId) {
                        mMenuView.setVisibility(View.VISIBLE);
                        mContainer.setVisibility(View.VISIBLE);
                        llLogin.setVisibility(View.INVISIBLE);
                        llParticipant.requestFocus();
                    } else {
                        MixUtils.showToast("未找到课堂", 1000);
                        reLogin();
                        mEtConfNum.requestFocus();
                    }
                } else {
                    MixUtils.showToast("未找到课堂", 1000);
                    reLogin();
                    mEtConfNum.requestFocus();
                }

            }
        });
    }

    /**
     * Fetches conference details and stores the uuid of the first participant flagged as master in
     * mParticipantId. A fragment created before this runs gets the earlier empty value from
     * newInstance.
     */
    private void getParticipantList(String coSpaceId) {
        new ParadiseConfDetail(coSpaceId).request(new BaseRequestListener<ParadiseConfDetail.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                log.d("getParticipantList onErrorResponse() called with: " +
                        "volleyError = [" + volleyError + "]");
                mProgress.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onResponse(ParadiseConfDetail.Response response) {
                if (response != null && response.isTokenFail()) {
                    mProgress.setVisibility(View.INVISIBLE);
                    reLogin();
                    return;
                }
                log.d("getParticipantList onResponse() called with: " +
                        "response = [" + response + "]");
                if (response != null) {
                    if (response.getData() != null && response.getData().getParticipants() != null) {
                        for (ParadiseConfDetail.Participant participant : response.getData().getParticipants()) {
                            if (participant.isMaster()) {
                                mParticipantId = participant.getParticipantUuid();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears mFinishOnLogout before calling logout, so both logout callbacks keep the activity
     * open. It then shows the login panel and hides the menu and the container.
     */
    public void reLogin() {
        log.d("reLogin");
        mFinishOnLogout = false;
        logout();
        llLogin.setVisibility(View.VISIBLE);
        mMenuView.setVisibility(View.INVISIBLE);
        mContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty until checkConfNum finds a match. dispatchKeyEvent uses it to enable shortcuts, and
     * the show methods pass it to new fragments.
     */
    private String coSpaceId = "";
    /**
     * Read by both logout callbacks: true closes the activity after logout, false keeps it open
     * for reLogin.
     */
    private boolean mFinishOnLogout = true;
    /**
     * Cached fragment references, possibly null after the activity is recreated. The show methods
     * and the mute keys first look the fragment up by its tag so that a restored fragment is
     * reused, not added twice.
     */
    MasterLayoutFragment masterLayoutFragment;
    ParticipantLayoutModeFragment participantLayoutModeFragment;
    ParticipantsStateFragment participantsStateFragment;
    /**
     * Fragment tags used for adding to and finding in R.id.container; each fragment type has its
     * own tag.
     */
    static final String TAG_FRAGMENT_PARTICIPANT = "participant";
    static final String TAG_FRAGMENT_MASTER_LAYOUTMODE = "master_layout_mode";
    static final String TAG_FRAGMENT_LAYOUTMODE = "layout_mode";
    /**
     * Master participant uuid from getParticipantList, passed to each fragment when it is created;
     * empty until then.
     */
    private String mParticipantId = "";
    private View llMasterLayout;
    private View llParticipantLayout;
    private TextView tvMasterLayout;
    private TextView tvParticipant;
    private TextView tvParticipantLayout;
    private ImageView ivIconParticipant;
    private ImageView ivExpansionParticipant;
    private ImageView ivIconMasterLayout;
    private ImageView ivExpansionMasterLayout;
    private ImageView ivIconParticipantLayout;
    private ImageView ivExpansionParticipantLayout;
    private View llParticipant;
    /**
     * Main-looper handler for the delayed quick-enter login in onCreate.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        log.d("onFocusChange() called with: " + "v = [" + view + "], hasFocus = [" + hasFocus + "]");
        // Only gaining focus acts. Losing focus does nothing, so the last fragment stays visible
        // until another row gains focus.
        switch (view.getId()) {
            case R.id.ll_participant:
                if (hasFocus) {
                    showParticipantList();
                }
                break;
            case R.id.ll_master_layout:
                if (hasFocus) {
                    showMasterLayout();
                }
                break;
            case R.id.ll_participant_layout:
                if (hasFocus) {
                    showParticipantLayout();
                }
                break;
        }
    }

    void showParticipantList() {
        //set color
        tvParticipant.setSelected(true);
        ivIconParticipant.setSelected(true);
        ivExpansionParticipant.setSelected(true);
        tvMasterLayout.setSelected(false);
        ivIconMasterLayout.setSelected(false);
        ivExpansionMasterLayout.setSelected(false);
        tvParticipantLayout.setSelected(false);
        ivIconParticipantLayout.setSelected(false);
        ivExpansionParticipantLayout.setSelected(false);

        //set fragment
        FragmentManager fm = getSupportFragmentManager();
        // The participant fragment is reused from the field, then looked up by tag, and created
        // only when both are missing. The other two are hidden if they exist, so at most one
        // fragment is visible in the container.
        FragmentTransaction ft = fm.beginTransaction();
        if (participantsStateFragment == null) {
            participantsStateFragment = (ParticipantsStateFragment) fm.findFragmentByTag(TAG_FRAGMENT_PARTICIPANT);
        }
        if (participantsStateFragment == null) {
            participantsStateFragment = ParticipantsStateFragment.newInstance(coSpaceId, mParticipantId);
            ft.add(R.id.container, participantsStateFragment, TAG_FRAGMENT_PARTICIPANT);
        }
        if (participantLayoutModeFragment != null) {
            ft.hide(participantLayoutModeFragment);
        }
        if (masterLayoutFragment != null) {
            ft.hide(masterLayoutFragment);
        }
        ft.show(participantsStateFragment);
        // commitAllowingStateLoss does not throw when called after the state has been saved, but
        // the change can then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    void showParticipantLayout() {
        //set color
        tvParticipant.setSelected(false);
        // Same selected-state pattern as showParticipantList: only the participant-layout row's
        // label, icon and arrow are marked selected.
        ivIconParticipant.setSelected(false);
        ivExpansionParticipant.setSelected(false);
        tvMasterLayout.setSelected(false);
        ivIconMasterLayout.setSelected(false);
        ivExpansionMasterLayout.setSelected(false);
        tvParticipantLayout.setSelected(true);
        ivIconParticipantLayout.setSelected(true);
        ivExpansionParticipantLayout.setSelected(true);


        //set fragment
        FragmentManager fm = getSupportFragmentManager();
        // Same reuse, find or create order as the participant list, here for the participant
        // layout fragment under TAG_FRAGMENT_LAYOUTMODE.
        FragmentTransaction ft = fm.beginTransaction();
        if (participantLayoutModeFragment == null) {
            participantLayoutModeFragment = (ParticipantLayoutModeFragment) fm.findFragmentByTag(TAG_FRAGMENT_LAYOUTMODE);
        }
        if (participantLayoutModeFragment == null) {
            participantLayoutModeFragment = ParticipantLayoutModeFragment.newInstance(coSpaceId, mParticipantId);
            ft.add(R.id.container, participantLayoutModeFragment, TAG_FRAGMENT_LAYOUTMODE);
        }

        if (participantsStateFragment != null) {
            ft.hide(participantsStateFragment);
        }
        if (masterLayoutFragment != null) {
            ft.hide(masterLayoutFragment);
        }
        ft.show(participantLayoutModeFragment);
        ft.commitAllowingStateLoss();
    }

    void showMasterLayout() {
        // Marks only the master-layout row's three views as selected.
        tvParticipant.setSelected(false);
        ivIconParticipant.setSelected(false);
        ivExpansionParticipant.setSelected(false);
        tvMasterLayout.setSelected(true);
        ivIconMasterLayout.setSelected(true);
        ivExpansionMasterLayout.setSelected(true);
        tvParticipantLayout.setSelected(false);
        ivIconParticipantLayout.setSelected(false);
        ivExpansionParticipantLayout.setSelected(false);

        //set fragment
        FragmentManager fm = getSupportFragmentManager();
        // Same reuse, find or create order, here for the master layout fragment under
        // TAG_FRAGMENT_MASTER_LAYOUTMODE, hiding the other two.
        FragmentTransaction ft = fm.beginTransaction();
        if (masterLayoutFragment == null) {
            masterLayoutFragment = (MasterLayoutFragment) fm.findFragmentByTag(TAG_FRAGMENT_MASTER_LAYOUTMODE);
        }
        if (masterLayoutFragment == null) {
            masterLayoutFragment = MasterLayoutFragment.newInstance(coSpaceId, mParticipantId);
            ft.add(R.id.container, masterLayoutFragment, TAG_FRAGMENT_MASTER_LAYOUTMODE);
        }
        if (participantsStateFragment != null) {
            ft.hide(participantsStateFragment);
        }
        if (participantLayoutModeFragment != null) {
            ft.hide(participantLayoutModeFragment);
        }
        ft.show(masterLayoutFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onMsgReceive(String msg) {
        // A message without an "e" or "service" key makes getString throw JSONException, which is
        // caught and printed, so that message is ignored.
        try {
            JSONObject object = new JSONObject(msg);

            if (object.getString("e").equals("cleared_call") && object.getString("service").equals("CallCore")) {
                Log.e(TAG, "initParse: 呼叫挂断");

                // Debounce: the first cleared-call message sets isTip and a handler clears it
                // after 2000 ms. Further messages in that window return here, so there is one
                // dialog per burst.
                if (isTip) {
                    return;
                }
                isTip = true;

                MixUtils.cameraControl("direct");

                // The "reason" inside "v" is passed through MyApp.getString to produce the text
                // shown by onConfEnd.
                final JSONObject jsonObject = object.getJSONObject("v");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isTip = false;

                    }
                }, 2000);
                onConfEnd(MyApp.getString(jsonObject.getString("reason")));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onConfEnd(final String msg) {
        // Asks the device for its current call list after a call ends. Only a reply whose status
        // string is "0" is handled. If calls remain, the dialog is shown, IS_CONNECTION is set to
        // true and the screen stays open. If the list is empty, the connection flags are cleared,
        // the dialog is shown, and after 1000 ms MenuActivity opens and this screen closes.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String jsonString = XTHttpJSON.getJSONString(response.toString());

                if (jsonString.equals("0")) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        if (array.length() > 0) {
                            cn.com.garvozo.c9gui.utils.Log.d(TAG, "array.length() > 0");

                            MixUtils.showDia(msg);
                            ParadiseSharedPreferences.getInstance().putData("IS_CONNECTION", true);
                        } else {
                            ParadiseSharedPreferences.getInstance().putData("IS_CONNECTION", false);
                            UtilsList.mapBoo.put("crySec", false);

                            MixUtils.showDia(msg);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(ParadiseMeetingControlActivity.this, MenuActivity.class));
                                    finish();
                                }
                            }, 1000);


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            // A failed call-list request is ignored: no dialog appears and the screen stays.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Set by onMsgReceive to skip repeated cleared-call messages; a delayed runnable resets it
     * after 2000 ms.
     */
    boolean isTip = false;

    /**
     * Moving focus to a menu row calls onFocusChange, which shows that row's fragment. These three
     * public methods let other code switch sections this way.
     */
    public void selectParticipant() {
        llParticipant.requestFocus();
    }

    public void selectMasterLayout() {
        llMasterLayout.requestFocus();
    }

    public void selectParticipantLayout() {
        llParticipantLayout.requestFocus();
    }

    public boolean isValidIp(String ip) {
        String str = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        return ip.matches(str);
    }
}
