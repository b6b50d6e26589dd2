/*
 * Keeps one process-wide MQTT connection to the management server, subscribes to this terminal's
 * own topic and turns each incoming JSON command into a device action. Commands without a "data"
 * object are handled at once: power off or reboot are posted for observers, reset is broadcast to
 * the system, and getPwd uploads terminal info. Commands with data are either posted to actionInfo
 * for observers or handled here by downloading files, or by zipping and uploading them. Those
 * data-carrying messages are then also handed to the Dispatcher on a dedicated worker thread.
 * Connection state is published through connectStatusLiveData, and a main-looper handler retries
 * failed connects while retry is enabled; init must run before getInstance or any connect.
 */
package com.zalmezo.device_manger;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.device.power.PowerManager;
import com.zalmezo.device_manger.core.Dispatcher;
import com.zalmezo.device_manger.data.ActionData;
import com.zalmezo.device_manger.data.ResponseMessage;
import com.zalmezo.device_manger.request.AccountRequest;
import com.zalmezo.device_manger.request.ChangeTerminalRequest;
import com.zalmezo.device_manger.request.TerminalRequest;
import com.zalmezo.device_manger.utils.CommonUtils;
import com.zalmezo.device_manger.utils.DownloadUtil;
import com.zalmezo.device_manger.utils.Prefs;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.mqtt.MqttClient;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MqttManger {
    /**
     * What-code of the delayed reconnect message; MqttHandler acts on no other code.
     */
    public static final int MSG_RECONNECT = 1000;
    /**
     * Delay in milliseconds, used both for reconnect attempts after a connect error and for
     * re-subscribing after a failed subscribe.
     */
    public static final int RETRY_CONNECT_INTERVAL = 5000;

    // The fleet platform's file server; the system property "c9gui.fleet.files" points it elsewhere.
    public static final String SOURCE_FILE_PATH_ONLINE = System.getProperty("c9gui.fleet.files", "http://203.0.113.10:18275") + "/fcm/busi/terminalAction/downFile?fileName=";
    /**
     * Base URL for terminalConfigurationFile downloads: the part of the server's address after
     * "upload/" is appended as the fileName value.
     */
    public static final String SOURCE_FILE_PATH = System.getProperty("c9gui.fleet.files", "http://203.0.113.10:18275") + "/fcm/busi/terminalAction/downFile?fileName=";
    // 系统配置文件地址
    public static final String SYSTEM_CONFIG_DIR_PATH = "data/userdata/config/";
    // 上传文件地址
    public static final String SYSTEM_UPLOAD_DIR_PATH = "data/userdata/upload/";
    /**
     * Directory zipped whole by collectCustomize; like the other paths here it is relative, so
     * Java resolves it against the process's working directory.
     */
    public static final String SYSTEM_OEM_PATH = "data/oem/";

    protected final Logger log = Logger.get(this);
    /**
     * Bound to the looper of the "MqttWorkThread" started in the constructor; all Dispatcher calls
     * made here are posted to it.
     */
    private final Handler workHandler;
    /**
     * Receives the raw JSON of every data-carrying message, keyed by its action and, when present,
     * by its msgId.
     */
    private final Dispatcher messageDispatcher;
    private final MqttClient mqttClient;
    /**
     * Runs on the main looper and handles MSG_RECONNECT and the delayed re-subscribe runnables.
     */
    private final Handler mainHandler = new MqttHandler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Created by getTerminalRequest on first use, like the two request objects below by their
     * getters.
     */
    private TerminalRequest terminalRequest;
    private ChangeTerminalRequest changeTerminalRequest;
    private AccountRequest accountRequest;
    /**
     * Decides whether a connect error schedules another attempt; both credential-taking connect
     * overloads set it to true, and it is read in the error callback and in reconnect.
     */
    private final AtomicBoolean isRetryConnect = new AtomicBoolean(false);
    /**
     * Starts as DISCONNECTED, and reconnect only retries while it reads DISCONNECTED, so this
     * value also gates retries; it is updated with postValue, so getValue can lag behind the real
     * state until the main thread applies it.
     */
    public final MutableLiveData<ConnectStatus> connectStatusLiveData = new MutableLiveData<>(
            ConnectStatus.DISCONNECTED);
    /**
     * Commands for the UI layer to carry out, as an action name plus optional JSON data; posted
     * from the MQTT callback thread.
     */
    public final MutableLiveData<ActionData> actionInfo = new MutableLiveData<>();
    /**
     * Built on the first collectLogs command with 60-second connect and read timeouts, then
     * reused.
     */
    private OkHttpClient okHttpClient;

    public boolean useZipUpgrade = false;
    private PowerManager powerManager;

    /**
     * Calling it a second time throws IllegalStateException. Prefs and MqttConfig are initialised
     * only after the instance exists; the constructor reads neither of them.
     */
    public static void init(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        instance = new MqttManger(context);
        Prefs.init(context);
        MqttConfig.init(context);

    }

    /**
     * Throws IllegalStateException until init has run.
     */
    public static MqttManger getInstance() {
        if (instance == null) throw new IllegalStateException("Not initialized");
        return instance;
    }

    private static MqttManger instance;

    /**
     * Only sets up the worker thread, dispatcher, client and callbacks; no connection is made
     * until connect is called.
     */
    private MqttManger(Context context) {
        HandlerThread thread = new HandlerThread("MqttWorkThread");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        messageDispatcher = new Dispatcher(workHandler);
        mqttClient = new MqttClient(context);
        // Runs for each received message. The whole body is in one try block, so bad JSON or a
        // missing field drops that message and only logs it.
        mqttClient.addMessageCallback((topic, message) -> {
            log.v("Message received, topic: ", topic, ", message length: ",
                    message.getPayload().length);
            // The payload is decoded with the platform default charset.
            String messageStr = new String(message.getPayload(), Charset.defaultCharset());
            log.v("message: \n====\n", messageStr, "\n====");
            try {
                log.e("messageStr:" + messageStr);
                JsonObject obj = JsonParser.parseString(messageStr).getAsJsonObject();
                log.e("messageStr obj:" + obj);

                // If "action" is absent, get returns null and the call throws; the catch below
                // then drops the message.
                String action = obj.get("action").getAsString();
                // Data that is absent or JSON null takes this branch, and the branch returns
                // without reaching the Dispatcher.
                if (!obj.has("data") || obj.get("data").isJsonNull()) {
                    // 用于处理不需要根据 data 携带的字段做出响应的情况
                    // 一：只停留在了消息的回调
                    // 二：根据消息的回调的不同而做出不同的响应及回调事件
                    // 三：不包含data字段
                    int actionCode = -1;
                    // Maps the four known data-less actions to codes 0 to 3; any other name stays
                    // at -1 and does nothing.
                    switch (action) {
                        case "powerOff":
                            actionCode = 0;
                            break;
                        case "reboot":
                            actionCode = 1;
                            break;
                        case "reset":
                            actionCode = 2;
                            break;
                        case "getPwd":
                            actionCode = 3;
                            break;
                        default:
                            break;
                    }

                    switch (actionCode) {
                        case 0:
                            actionInfo.postValue(new ActionData("powerOff", null));
                            break;
                        case 1:
                            actionInfo.postValue(new ActionData("reboot", null));
                            break;
                        case 2:
                            // 创建一个 Intent
                            Intent intent = new Intent();
                            // Factory reset is not posted to actionInfo but broadcast straight to
                            // the "android" system package as the MASTER_CLEAR action.
                            intent.setAction("android.intent.action.MASTER_CLEAR");
                            intent.setPackage("android");
                            context.sendBroadcast(intent);
                            break;
                        case 3:
                            // getPwd is answered by uploading the terminal info through
                            // TerminalRequest, with a null argument.
                            getTerminalRequest().normalUploadInfo(null);
                            break;
                        default:
                            // 其他默认情况
                            break;
                    }
                    return;
                }

                // Gson maps the same object onto ResponseMessage; its data, action and msgId are
                // used below.
                ResponseMessage responseMessage = gson.fromJson(obj, ResponseMessage.class);

                // 用于处理根据 data 携带的字段做出响应的相关事件
                // 一：根据消息的回调的不同而做出不同的响应及回调事件
                // 二：包含data字段
                switch (action) {
                    // Posted with null even though the message carries data.
                    case "stableVersion":
                        // 查询版本号
                        // 回复消息无内容
                        actionInfo.postValue(new ActionData("stableVersion", null));
                        break;
                    case "registerVilinAccount":
                        // 注册视连通账号
                        actionInfo.postValue(new ActionData("registerVilinAccount", responseMessage.data));
                        break;
                    case "registerSipAccount":
                        // 注册sip账号
                        actionInfo.postValue(new ActionData("registerSipAccount", responseMessage.data));
                        break;
                    case "registerH323Account":
                        // 注册H323账号
                        actionInfo.postValue(new ActionData("registerH323Account", responseMessage.data));
                        break;
                    case "patchVersion":
                        // A patch command without "url" posts nothing, but it still reaches the
                        // Dispatcher after the switch.
                        if (responseMessage.data.has("url")) {
                            // 升级补丁包
                            actionInfo.postValue(new ActionData("patchVersion", responseMessage.data));
                        }
                        break;
                    case "collectLogs":
                        //收集终端日志
                        if (responseMessage.data.has("interfaceUrl")) {
                            String interfaceUrl = responseMessage.data.get("interfaceUrl").getAsString();
                            // A missing "token" throws here, so the message is dropped and never
                            // dispatched.
                            String token = responseMessage.data.get("token").getAsString();
                            // The token is also saved in Prefs under "TOKEN".
                            Prefs.commitStr("TOKEN", token);
                            if (okHttpClient == null) {
                                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
                                builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
                                okHttpClient = builder.build();
                            }
                            // Uses eth0's address when it has one, otherwise wlan0's; a service on
                            // port 6080 at that address builds the log archive.
                            String ip = CommonUtils.getIpAddress("eth0");
                            if (ip.isEmpty()) {
                                ip = CommonUtils.getIpAddress("wlan0");
                            } else {
                                ip = CommonUtils.getIpAddress("eth0");
                            }
                            Request request = new Request.Builder().url("http://" + ip + ":6080/packagingLog").build();
                            Log.e("MqttManger", "开始调用");
                            // Asynchronous: the search and upload below run on OkHttp's callback
                            // thread, and only after an HTTP 200.
                            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.e("MqttManger", "调用主控生成日志包失败" + ":" + e);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    response.close();
                                    if (response.code() == 200) {
                                        Log.e("MqttManger", "调用主控生成日志包成功");
                                        // Scans the relative "dev/" directory. Every regular file
                                        // whose name contains "log.zip" is uploaded under the name
                                        // "<clientId>_log.zip".
                                        File file = new File("dev/");
                                        //dev/log.zip
                                        for (File file1 : file.listFiles()) {
                                            if (file1.isFile()) {
                                                if (file1.getName().contains("log.zip")) {
                                                    Log.e("MqttManger", "start upload zip");
                                                    //上传zip
                                                    DownloadUtil.get().upload(file1, MqttConfig.getClientId() + "_log.zip", interfaceUrl, token, (state, responseStr) -> {
                                                        if (state) {
                                                            Log.e("MqttManger", "start upload zip success" + ":" + responseStr);
                                                        } else {
                                                            Log.e("MqttManger", "start upload zip failCause1" + ":" + responseStr);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case "collectConfig":
                        // 收集终端配置
                        if (responseMessage.data.has("interfaceUrl")) {
                            String interfaceUrl = responseMessage.data.get("interfaceUrl").getAsString();
                            String token = responseMessage.data.get("token").getAsString();
                            //收集终端配置，压缩文件，进行上传到指定ip
                            File f = new File(SYSTEM_CONFIG_DIR_PATH + "c9-settings_config" + ".zip");
                            if (f.isFile()) {
                                f.delete();
                            }
                            CommonUtils.toZip(SYSTEM_CONFIG_DIR_PATH + "c9-settings" + ".ini",
                                    SYSTEM_CONFIG_DIR_PATH + "c9-settings_config" + ".zip", false);
                            DownloadUtil.get().upload(new File(SYSTEM_CONFIG_DIR_PATH + "c9-settings_config.zip"), "c9-settings_config.zip",
                                    interfaceUrl, token, (state, responseStr) -> {
                                        if (state) {
                                            log.i("upload success" + ":" + responseStr);
                                            // Only a successful upload is reported back through
                                            // ChangeTerminalRequest.
                                            getChangeTerminalRequest().uploadIniComplete();
                                        } else {
                                            log.i("upload fail" + " failCause1" + ":" + responseStr);
                                        }
                                    });
                        }
                        break;
                    case "uploadZipVersion":
                        //压缩包升级
                        if (responseMessage.data.has("url") && responseMessage.data.has("ip")) {
                            actionInfo.postValue(new ActionData("uploadZipVersion", responseMessage.data));
                        }
                        break;
                    case "terminalConfigurationFile":
                        // 通知终端下载配置文件
                        if (responseMessage.data.has("configurationAddress")) {
                            String downUrl = responseMessage.data.get("configurationAddress").getAsString();
                            String configToken = responseMessage.data.get("token").getAsString();
                            log.i("downUrl:" + downUrl);

                            // Example: an address ending in "upload/cfg/a.zip" gives split[1]
                            // "cfg/a.zip" and urls SOURCE_FILE_PATH + "cfg/a.zip"; with a second
                            // "upload/", only the text between the first two occurrences is kept.
                            String[] split = downUrl.split("upload/");
                            if (split.length > 1) {
                                String urls = SOURCE_FILE_PATH + split[1];
                                log.e("terminalConfigurationFile urls :" + urls);
                                // Names containing ".zip" go to "data/" for extraction; any other
                                // file goes to "data/oem" as is.
                                String targetDir = split[1].contains(".zip") ? "data/" : "data/oem";
                                // The file name taken from the URL must resolve inside the target
                                // directory. Otherwise nothing is downloaded; the break leaves
                                // only the switch, so the message is still dispatched.
                                if (!isInsideDir(targetDir, DownloadUtil.getNameFromUrl(urls))) {
                                    log.e("param error downUrl:" + downUrl);
                                    break;
                                }
                                if (split[1].contains(".zip")) {
                                    DownloadUtil.get().download(urls, "data/",
                                            configToken, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(Response response) {
                                                    log.i("down is ok");
                                                    String zipPath = "data/" + DownloadUtil.getNameFromUrl(urls);
                                                    // Every entry of the archive is checked against
                                                    // "data/" before extraction, and one entry that
                                                    // escapes rejects the whole archive.
                                                    if (zipEntriesInsideDir("data/", zipPath)) {
                                                        CommonUtils.decompressFile("data/", zipPath);
                                                    } else {
                                                        log.e("invalid archive entry in " + zipPath);
                                                    }
                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                    log.e("Downloading");
                                                }

                                                @Override
                                                public void onDownloadFailed(String msg) {
                                                    log.e("onDownloadFailed :" + msg);
                                                }
                                            });
                                }else {
                                    // Non-archive files are only downloaded into data/oem; nothing
                                    // else happens on success.
                                    DownloadUtil.get().download(urls, "data/oem",
                                            configToken, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(Response response) {
                                                    log.i("down is ok");
                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                    log.e("Downloading");
                                                }

                                                @Override
                                                public void onDownloadFailed(String msg) {
                                                    log.e("onDownloadFailed :" + msg);
                                                }
                                            });
                                }
                            } else {
                                log.e("param error downUrl:" + downUrl);
                            }
                        }
                        break;
                    case "modifyTerminalInfo":
                        // 修改终端信息
                        if (responseMessage.data.has("name")) {
                            actionInfo.postValue(new ActionData("modifyTerminalInfo", responseMessage.data));
                        }
                        break;
                    case "collectCustomize":
                        //收集终端定制文件
                        if (responseMessage.data.has("interfaceUrl")) {
                            String interfaceUrl = responseMessage.data.get("interfaceUrl").getAsString();
                            String token = responseMessage.data.get("token").getAsString();
                            //压缩文件，进行上传到指定ip
                            CommonUtils.toZip(SYSTEM_OEM_PATH, "data/" + MqttConfig.getClientId() + "_customize" + ".zip", false);
                            DownloadUtil.get().upload(new File("data/" + MqttConfig.getClientId() + "_customize" + ".zip"),
                                    MqttConfig.getClientId() + "_customize" + ".zip", interfaceUrl, token, (state, responseStr) -> {
                                        if (state) {
                                            log.i("upload success" + ":" + responseStr);
                                            File f = new File("data/" + MqttConfig.getClientId() + "_customize" + ".zip");
                                            if (f.isFile()) {
                                                f.delete();
                                            }
                                        } else {
                                            log.i("upload fail" + " failCause1" + ":" + responseStr);
                                        }
                                    });
                        }
                        break;
                    case "cancelRegister":
                        // 注销
                        if (responseMessage.data.has("accountType")) {
                            actionInfo.postValue(new ActionData("cancelRegister", responseMessage.data));
                        }
                        break;
                    case "phoneTime":
                        // 设置系统时间
                        actionInfo.postValue(new ActionData("phoneTime", responseMessage.data));
                        break;
                    default:
                        break;
                }

                // 组装信息数据，进行通知
                workHandler.post(() -> {
                    messageDispatcher.dispatchMessage(responseMessage.action, obj);
                    if (responseMessage.msgId != null && !responseMessage.msgId.isEmpty()) {
                        messageDispatcher.dispatchTimedMessage(responseMessage.msgId, obj);
                    }
                });
            } catch (Exception e) {
                // Any exception in parsing or in the handling above ends here, so that message is
                // neither answered nor dispatched.
                log.e("Could not parse message: ", messageStr);
                e.printStackTrace();
            }
        });
        mqttClient.addCallback(new MqttClient.ClientCallback() {
            @Override
            public void onConnect() {
                Log.e("MqttManger", "mqtt connect");
                // Subscribes before CONNECTED is posted, so observers may see CONNECTED while the
                // subscription is still pending.
                doSubscribe();
                connectStatusLiveData.postValue(ConnectStatus.CONNECTED);
            }

            @Override
            public void onConnecting() {
                Log.e("MqttManger", "mqtt connecting");
                connectStatusLiveData.postValue(ConnectStatus.CONNECTING);
            }

            @Override
            public void onDisconnect() {
                Log.e("MqttManger", "mqtt disconnect");
                // A plain disconnect releases the client resources but, unlike a connect error,
                // schedules no retry.
                mqttClient.unregisterResource();
                connectStatusLiveData.postValue(ConnectStatus.DISCONNECTED);
            }

            @Override
            public void onConnectError(Throwable e) {
                log.e("Connection error");
                log.e(e);
                mqttClient.unregisterResource();
                if (isRetryConnect.get()) {
                    log.i("Retrying in ", RETRY_CONNECT_INTERVAL, "ms");
                    // Clearing any pending MSG_RECONNECT first keeps at most one retry queued.
                    mainHandler.removeMessages(MSG_RECONNECT);
                    mainHandler.sendEmptyMessageDelayed(MSG_RECONNECT, RETRY_CONNECT_INTERVAL);
                }
                connectStatusLiveData.postValue(ConnectStatus.DISCONNECTED);
            }
        });
    }

    /**
     * Connects with whatever MqttConfig holds, disconnecting an existing connection first. If the
     * URL, user name or password is empty it only logs and returns.
     */
    public void connect() {
        if (mqttClient.isConnected()) {
            log.i("Already connected, disconnect firstly");
            mqttClient.disconnect();
        }
        log.i(
                "connect",
                " url:" + MqttConfig.getUrl() +
                        " ip: ", MqttConfig.getIp(), ", port:", MqttConfig.getPort() +
                        ",userName:" + MqttConfig.getUsername());
        if (buildMqttUri().isEmpty() ||
                MqttConfig.getUsername().isEmpty() ||
                MqttConfig.getPassword().isEmpty()
        ) {
            log.i("has filed is null ,current not need connect");
            log.i("buildMqttUri:" + buildMqttUri() +
                    " getIp:" + MqttConfig.getIp()
                    + " getPort:" + MqttConfig.getPort());
            return;
        }

        // The client id also names the topic that doSubscribe subscribes to after the connection
        // succeeds.
        String clientId = getClientId();
        mqttClient.connect(buildMqttUri(), MqttConfig.getUsername(), MqttConfig.getPassword(),
                clientId, new MqttClient.Callback() {
                    @Override
                    public void onSuccess() {
                        log.i("Mqtt connected" +
                                " getUsername:" + MqttConfig.getUsername());
                    }

                    @Override
                    public void onFail(Throwable reason) {
                        log.e("Could not connect to ", MqttConfig.getIp(), ":", MqttConfig.getPort());
                        log.e("Could not connect to ", "url:" + MqttConfig.getUrl());
                        // After a failure with any of URL, user name or password empty, the stored
                        // base configuration is refreshed through MqttConfig.
                        if (MqttConfig.getUrl().equals("")
                                || MqttConfig.getUsername().equals("")
                                || MqttConfig.getPassword().equals("")
                        ) {
                            MqttConfig.updateBaseConfig();
                        }

                        log.e(reason.toString());
                    }
                });
    }

    public void connect(String userName, String Password, String protocol, String ip, int port) {
        if (MqttConfig.getUsername().equals(userName)
                && MqttConfig.getPassword().equals(Password)
                && MqttConfig.getProtocol().equals(protocol)
                && MqttConfig.getIp().equals(ip)
                && MqttConfig.getPort() == port
                && getInstance().isConnected()) {
            log.e("当前连接已存在");
            return;
        }
        MqttConfig.setUsername(userName);
        MqttConfig.setPassword(Password);
        MqttConfig.setProtocol(protocol);
        MqttConfig.setIp(ip);
        MqttConfig.setPort(port);
        MqttConfig.setUrl(protocol + "://" + ip + ":" + port);
        setRetryConnect(true);
        connect();
    }

    /**
     * Same as the overload above, but takes a complete URL and leaves protocol, ip and port as
     * stored.
     */
    public void connect(String url, String userName, String Password) {
        if (MqttConfig.getUsername().equals(userName)
                && MqttConfig.getPassword().equals(Password)
                && MqttConfig.getUrl().equals(url)
                && getInstance().isConnected()) {
            log.e("当前连接已存在");
            return;
        }
        MqttConfig.setUsername(userName);
        MqttConfig.setPassword(Password);
        MqttConfig.setUrl(url);
        setRetryConnect(true);
        connect();
    }

    /**
     * Leaves the retry flag as it is.
     */
    public void disconnect() {
        log.d("disconnect");
        mqttClient.disconnect();
    }

    public void setRetryConnect(boolean isRetry) {
        log.d("setRetryConnect", ", isRetry: ", isRetry);
        isRetryConnect.set(isRetry);
    }

    public boolean isConnected() {
        return mqttClient.isConnected();
    }

    /**
     * Creates the request object on first call and returns the same one afterwards; the two
     * getters below work the same way.
     */
    public TerminalRequest getTerminalRequest() {
        if (terminalRequest == null) {
            terminalRequest = new TerminalRequest();
        }
        return terminalRequest;
    }

    public ChangeTerminalRequest getChangeTerminalRequest() {

        if (changeTerminalRequest == null) {
            changeTerminalRequest = new ChangeTerminalRequest();
        }
        return changeTerminalRequest;
    }

    public AccountRequest getAccountRequest() {

        if (accountRequest == null) {
            accountRequest = new AccountRequest();
        }
        return accountRequest;
    }

    /**
     * The text is encoded with the platform default charset; a failed publish is only logged and
     * success is ignored.
     */
    public void sendMessage(String topic, String message) {
        log.d("sendMessage", ", topic: ", topic);
        log.v("sendMessage", ", message: ", message);
        mqttClient.publish(topic, message.getBytes(), new MqttClient.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(Throwable reason) {
                log.e("Could not publish topic: ", topic);
                log.e(reason);
            }
        });
    }

    public String getClientId() {
        return MqttConfig.getClientId();
    }

    /**
     * The subscribed topic only follows the new id the next time doSubscribe runs, which happens
     * on connect.
     */
    public void setClientId(String id) {
        log.i("setClientId", ", id: ", id);
        MqttConfig.setClientId(id);
    }

    /**
     * Connects only while the status still reads DISCONNECTED and retry is on, so a connection
     * made in the meantime is left alone.
     */
    private void reconnect() {
        log.i("reconnect");
        if (ConnectStatus.DISCONNECTED.equals(connectStatusLiveData.getValue())) {
            if (isRetryConnect.get()) {
                connect();
            }
        }
    }

    public Dispatcher getDispatcher() {
        return messageDispatcher;
    }

    /**
     * Canonicalises both paths and accepts only a target under the base; e.g. base "data/oem" with
     * name "../x" resolves to data/x and is rejected. A null name or an IOException also returns
     * false.
     */
    private static boolean isInsideDir(String baseDir, String name) {
        if (name == null) {
            return false;
        }
        try {
            File base = new File(baseDir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.toPath().startsWith(base.toPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true only when the archive opens and every entry name passes isInsideDir; an
     * unreadable archive returns false.
     */
    private static boolean zipEntriesInsideDir(String baseDir, String zipPath) {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                if (!isInsideDir(baseDir, entries.nextElement().getName())) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The stored URL is used unchanged as the broker URI.
     */
    public String buildMqttUri() {
        return MqttConfig.getUrl();
    }

    /**
     * Subscribes to "terminal/<clientId>". A failure retries after RETRY_CONNECT_INTERVAL while
     * still connected, and each retry checks the connection again here.
     */
    private void doSubscribe() {
        // Device is offline, ignore.
        if (!mqttClient.isConnected()) {
            return;
        }
        String topic = "terminal/" + getClientId();
        log.i("Subscribe topic: ", topic);
        mqttClient.subscribe(topic, new MqttClient.Callback() {
            @Override
            public void onSuccess() {
                log.i("Subscribe succeeded");
                // Each successful subscribe triggers an info upload, so every reconnect sends
                // fresh terminal info.
                getTerminalRequest().normalUploadInfo(null);
            }

            @Override
            public void onFail(Throwable reason) {
                log.e("Could not subscribe topic: ", topic);
                log.e(reason);
                if (mqttClient.isConnected()) {
                    // Resend after a delay.
                    mainHandler.postDelayed(() -> doSubscribe(), RETRY_CONNECT_INTERVAL);
                }
            }
        });
    }

    public enum ConnectStatus {
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }

    private class MqttHandler extends Handler {

        public MqttHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only MSG_RECONNECT is handled; it first clears any duplicates still queued, then
            // calls reconnect.
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RECONNECT:
                    mainHandler.removeMessages(MSG_RECONNECT);
                    reconnect();
                    break;
                default:
                    break;
            }
        }
    }
}
