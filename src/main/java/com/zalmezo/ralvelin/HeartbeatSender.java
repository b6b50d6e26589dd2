/*
 * Sends a heartbeat carrying the manufacturer number, the device serial and the current status
 * through Config.heartbeat. The beat repeats every INTERVAL milliseconds on its own thread, but
 * only while MQTT is connected. start creates the thread; stop clears the running flag, interrupts
 * the thread and joins it. updateStatus stores a new status and sends a beat at once on the
 * caller's thread, and later periodic beats carry the new value too.
 */
package com.zalmezo.ralvelin;

import com.ralvelin.Manufacturer;
import com.zalmezo.ralvelin.core.MqttClient;
import com.zalmezo.ralvelin.event.SystemObservable;
import com.zalmezo.ralvelin.request.Config;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.concurrent.atomic.AtomicBoolean;

class HeartbeatSender {
    /**
     * Milliseconds slept between beats, so with 5000 a beat goes out about every five seconds plus
     * the time taken by send.
     */
    public static final int INTERVAL = 5000;

    private final Logger log = Logger.get(this);

    /**
     * Loop flag read by SendThread; start and stop change it under the object lock.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    private final Config config;

    /**
     * Volatile so the sender thread sees values written by updateStatus; starts at
     * SystemObservable.Status.ON.
     */
    private volatile int status = SystemObservable.Status.ON;

    private SendThread thread;

    public HeartbeatSender() {
        this.config = new Config();
    }

    public void updateStatus(final int status) {
        synchronized (this) {
            this.status = status;
        }
        // Sends outside the lock and right away, rather than waiting for the next pass of the
        // loop.
        this.send();
    }

    public synchronized void start() {
        log.d("start");
        // A second start while running returns without creating another thread.
        if (running.get()) {
            log.w("Already running.");
            return;
        }
        running.set(true);
        thread = new SendThread("RalvelinHeartbeatThread");
        thread.start();
    }

    public synchronized void stop() {
        log.d("stop");
        running.set(false);
        if (thread != null) {
            // The interrupt wakes the thread from sleep so the loop breaks at once instead of
            // after up to INTERVAL ms; join then waits for it to end.
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            thread = null;
        }
    }

    private void send() {
        log.v("send");
        // While MQTT is down the beat is dropped, not queued; the loop keeps running and tries
        // again on the next interval.
        if (!MqttClient.getInstance().isConnected()) {
            log.w("Mqtt not connected, skip.");
            return;
        }
        config.heartbeat(
                Manufacturer.VHD.getNumber(),
                RalvelinConfig.getSn(),
                status,
                new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    class SendThread extends Thread {
        public SendThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            // Sends first and then sleeps, so a beat goes out right after start.
            while (running.get()) {
                send();
                try {
                    Thread.sleep(INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop even if running is still true.
                    break;
                }
            }
        }
    }
}
