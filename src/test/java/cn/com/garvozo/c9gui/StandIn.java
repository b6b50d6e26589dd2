package cn.com.garvozo.c9gui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the terminal stand-in (stubs/terminal.py) once per test JVM on the loopback ports the app
 * names, and the MQTT broker (Debian's mosquitto, stubs/mosquitto.conf) for the tests that need
 * it, and lets a test wait for the app's asynchronous work while the main looper runs.
 */
public final class StandIn {

    public static final String LOCAL = "http://127.0.0.1:8080";
    private static final int[] PORTS = {8080, 88, 6080, 80};
    public static final int MQTT_PORT = 1883;
    private static final String STUBS = System.getProperty("stubs.dir", "stubs");

    private StandIn() {
    }

    public static synchronized void start() {
        // Robolectric loads test classes once per sandbox; the JVM-wide property marks a running server.
        if (System.getProperty("standin.started") != null) {
            post("/stub/reset", "");
            return;
        }
        ProcessBuilder builder = new ProcessBuilder("python3", new File(STUBS, "terminal.py").getPath());
        for (int port : PORTS) {
            builder.command().add("--port");
            builder.command().add(String.valueOf(port));
        }
        launch(builder, PORTS);
        System.setProperty("standin.started", "true");
    }

    /** Starts the MQTT broker on loopback port 1883, once per test JVM. */
    public static synchronized void broker() {
        if (System.getProperty("standin.broker") != null) {
            return;
        }
        String mosquitto = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        launch(new ProcessBuilder(mosquitto, "-c", new File(STUBS, "mosquitto.conf").getPath()), MQTT_PORT);
        System.setProperty("standin.broker", "true");
    }

    private static void launch(ProcessBuilder builder, int... ports) {
        for (int port : ports) {
            if (answers(port)) {
                throw new IllegalStateException("port " + port + " is taken: stop what listens there");
            }
        }
        try {
            Process process = builder.inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start " + builder.command().get(0), e);
        }
        long deadline = System.currentTimeMillis() + 10000;
        for (int port : ports) {
            while (!answers(port)) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException(builder.command().get(0) + " did not start on port " + port);
                }
                sleep(50);
            }
        }
    }

    /** Whether this sandbox's AsyncEvent was started (AsyncEvent and this class are one per sandbox). */
    private static boolean eventsStarted;

    /**
     * Starts the terminal's event loop for this test, as the app does at login. Robolectric clears
     * the loopers' queues between tests, which stops the loop of an earlier test, so that one is
     * stopped and a new one started; an observable made before then subscribes again through
     * {@link #resubscribe}.
     */
    public static synchronized void events() {
        com.zalmezo.conf.asyncevent.base.AsyncEvent events = com.zalmezo.conf.asyncevent.base.AsyncEvent.getInstance();
        stopEvents();
        Set<String> before = queues();
        events.init();
        eventsStarted = true;
        // the new loop listens once its queue is made: no event posted from then on is missed
        await(() -> !before.containsAll(queues()));
    }

    /** The stand-in's event queues of the panel's role. */
    private static Set<String> queues() {
        Set<String> queues = new HashSet<>();
        try {
            JSONObject all = new JSONObject(get("/stub/queues")).getJSONObject("v");
            for (Iterator<String> qids = all.keys(); qids.hasNext(); ) {
                String qid = qids.next();
                if ("pc".equals(all.getJSONObject(qid).optString("role"))) {
                    queues.add(qid);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return queues;
    }

    /**
     * Stops the event loop that {@link #events} started, so that no event of a later test reaches
     * this test's listeners (a test whose screen starts its own loop, as login does, calls this first).
     */
    public static synchronized void stopEvents() {
        if (eventsStarted) {
            com.zalmezo.conf.asyncevent.base.AsyncEvent.getInstance().stop();
            eventsStarted = false;
            // the stopped loop's long poll holds one of the loops' two request threads until an
            // event comes: one that nothing listens for lets it go
            post("/stub/event", "{\"service\": \"Test\", \"e\": \"LoopStopped\", \"v\": {}}");
        }
    }

    /** Notes that the app itself stopped the loop that {@link #events} started, as a logout does. */
    public static synchronized void eventsStoppedByTheApp() {
        eventsStarted = false;
    }

    /** Subscribes the observable to its topics again, as its constructor did with the loop of its time. */
    public static void resubscribe(com.zalmezo.conf.asyncevent.base.BaseObservable observable,
            java.util.List<androidx.core.util.Pair<String, String>> topics) {
        for (androidx.core.util.Pair<String, String> topic : topics) {
            com.zalmezo.conf.asyncevent.base.AsyncEvent.getInstance().subscribe(observable, topic.first, topic.second);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    public static String get(String path) {
        return request("GET", path, null);
    }

    public static String post(String path, String body) {
        return request("POST", path, body);
    }

    private static String request(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(LOCAL + path).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + path, e);
        }
    }

    private static boolean answers(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
