/*
 * Connects the conference WebSocket and account events to the rest of the app. Each socket message
 * is rebroadcast as an intent, and messages with certain states also send a conference-state
 * broadcast. An authentication failure triggers a login with the stored credentials, and a false
 * conference-control login value triggers a logout. init must run once before getInstance. The
 * constructor registers all of these listeners, and connect opens the socket for a given URL.
 */
package cn.com.garvozo.c9gui.global;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.account.AccountManager;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.VilinViewModel;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.utility.Logger;
import com.zalmezo.vilin.event.BaseWebSocket;
import com.zalmezo.vilin.event.ConferenceWebSocket;
import com.zalmezo.vilin.helper.Request;

public class VilinEventHandler {
    private static VilinEventHandler instance;

    public static VilinEventHandler getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Uninitialized");
        }
        return instance;
    }

    /**
     * A second call throws, so the socket, auth and observer callbacks are never registered twice.
     */
    public static void init(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        instance = new VilinEventHandler(context);
    }

    protected final Logger log = Logger.get(this);

    private final Context context;
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final VilinViewModel vilinViewModel = viewModelProvider.get(VilinViewModel.class);

    private VilinEventHandler(Context context) {
        // The context is kept as given and is used only for sending broadcasts.
        this.context = context;

        ConferenceWebSocket.getInstance().addMessageCallback(messageCallback);

        Request.addAuthenticateFailCallback(new Request.AuthenticateFailCallback() {
            @Override
            public void onAuthenticateFail() {
                log.i( "onAuthenticateFail, re-login");

                ToastUtils.ToastNotification(R.string.notice_re_login);

                // A re-login happens only if both stored values are non-empty. Otherwise the user
                // sees only the toast.
                String mobile = Prefs.getStr("MOBILE", "");
                String password = Prefs.getStr("PASSWORD", "");
                if (!mobile.isEmpty() && !password.isEmpty()) {
                    AccountManager.getInstance().login(mobile, password);
                }
            }
        });

        // This observer is registered without a lifecycle owner, so it stays active for the
        // lifetime of the handler.
        vilinViewModel.loginConferenceControl.observeForever(aBoolean -> {
            if (!aBoolean) {
                AccountManager.getInstance().logout();
            }
        });
    }

    private final BaseWebSocket.MessageCallback messageCallback = new BaseWebSocket.MessageCallback() {
        @Override
        public void onMessage(String message) {
            // The raw message is rebroadcast before parsing, so receivers get it even if the
            // parsing below throws.
            Intent intent=new Intent();
            intent.setAction("com.garvozo.webservice.Event");
            intent.putExtra("jsonObject",message);
            context.sendBroadcast(intent);
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            // The message must be a JSON object with an integer "state". State 11 commits
            // END_MEETING before the broadcast, 12 only broadcasts, and every other value is
            // ignored.
            int state =  json.get("state").getAsInt();
            switch (state) {
                case 11:
                    //结束会议回调
                    Prefs.commitBool("END_MEETING",true);
                    context.sendBroadcast(new Intent("com.garvozo.conf.state"));
                    break;
                case 12:
                    context.sendBroadcast(new Intent("com.garvozo.conf.state"));
                    break;
            }
        }
    };

    public void connect(String url) {
        log.d("connect", ", url: ", url);
        ConferenceWebSocket.getInstance().connect(url);
    }
}
