package com.github.lanvelor.core.internal.util.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.lanvelor.core.interfaces.InterruptSignalable;
import com.github.lanvelor.core.interfaces.PoolConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ProcessThreadPoolTest {

    @Test
    public void runsJobsAndReapsOnePastItsTime() throws Exception {
        ProcessThreadPool pool = new ProcessThreadPool(new PoolConfig() {
            @Override
            public int maxNumberOfThreads() {
                return 2;
            }

            @Override
            public TimeAmount maxExecTimePerRunnable() {
                return new TimeAmount() {
                    @Override
                    public long getNumber() {
                        return 300;
                    }

                    @Override
                    public TimeUnit getUnit() {
                        return TimeUnit.MILLISECONDS;
                    }
                };
            }
        });
        CountDownLatch ran = new CountDownLatch(2);
        CountDownLatch reaped = new CountDownLatch(1);
        pool.submit(ran::countDown);
        pool.submit(() -> {
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                reaped.countDown();
            }
        });
        pool.submit(ran::countDown);
        try {
            assertTrue("the short jobs ran", ran.await(5, TimeUnit.SECONDS));
            assertTrue("the long job was cancelled", reaped.await(5, TimeUnit.SECONDS));
        } finally {
            pool.stopServer(true);
        }
    }

    @Test
    public void aPoolStoppedBeforeItsFirstJobRunsTheNext() throws Exception {
        ProcessThreadPool pool = new ProcessThreadPool();
        pool.stopServer(true);
        CountDownLatch ran = new CountDownLatch(1);
        try {
            pool.submit(ran::countDown);
            assertTrue("the job ran", ran.await(5, TimeUnit.SECONDS));
        } finally {
            pool.stopServer(true);
        }
    }

    @Test
    public void stoppingAsksTheJobsOfBothSubmitsToStop() {
        ProcessThreadPool pool = new ProcessThreadPool();
        CountDownLatch asked = new CountDownLatch(2);
        class Job implements Runnable, InterruptSignalable {
            @Override
            public void run() {
                try {
                    Thread.sleep(10_000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void interruptExecution() {
                asked.countDown();
            }
        }
        pool.submit(new Job());
        pool.submitWithTimeout(new Job(), 10, TimeUnit.SECONDS);
        pool.stopServer(true);
        assertEquals(0, asked.getCount());
    }

    @Test
    public void awaitingTerminationEndsTheWorker() throws Exception {
        ProcessThreadPool pool = new ProcessThreadPool();
        AtomicReference<Thread> worker = new AtomicReference<>();
        pool.submit(() -> worker.set(Thread.currentThread()));
        pool.awaitTerminationBlocking(2, TimeUnit.SECONDS);
        worker.get().join(1000);
        assertFalse("the worker ended", worker.get().isAlive());
    }
}
