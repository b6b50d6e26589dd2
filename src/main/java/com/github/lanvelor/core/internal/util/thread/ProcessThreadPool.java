/*
 * Runs submitted Runnables on a lazily built executor, either a single thread or a fixed pool
 * sized by PoolConfig.maxNumberOfThreads(). Each job is wrapped in a Task, which times and logs
 * the run and sits in a concurrent set while it is queued or running. A one-thread scheduler
 * cancels jobs that exceed their timeout. Shutdown methods null the executor fields, and init
 * refills any null field on the next submit. Public methods lock the instance, and the background
 * jobs that touch the fields take the same lock.
 */
package com.github.lanvelor.core.internal.util.thread;

import com.github.lanvelor.core.interfaces.InterruptSignalable;
import com.github.lanvelor.core.interfaces.PoolConfig;
import com.github.lanvelor.core.interfaces.RejectableTypedRelativeWithName;
import com.github.lanvelor.core.internal.util.SizeUtils;
import com.github.lanvelor.core.internal.util.domain.BaseDomainObject;
import com.github.lanvelor.core.internal.util.id.IdGenerator;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessThreadPool implements Exitable {

    private static final String AWAIT_TERMINATION_WAS_INTERRUPTED_BEFORE_CARRIED_OUT_NO_BIGGIE = "await termination was interrupted before carried out, no biggie :)";
    public static final String INTERNALTASK = "INTERNALTASK";
    private static final String S_EXITING_AFTER_S = "%s exiting after %s";
    private static final String TIMEOUT_AWAITING_TERMINATION_SPECIFIED_AS_D_S_WAS_REACHED_POOL_IS_NOW_KILLED_BY_FORCE = "Timeout awaiting termination specified as %d %s was reached - pool is now killed 'by force'";
    private static final String TIMEOUT_FOR_TIMEOUT_THREAD_AWAITING_TERMINATION_SPECIFIED_AS_D_S_WAS_REACHED_POOL_IS_NOW_KILLED_BY_FORCE = "Timeout for timeout-thread awaiting termination specified as %d %s was reached - pool is now killed 'by force'";
    private static final String TIMEOUT_POOL_REEPER = "timeoutPoolReeper";
    private static final String TIMEOUT_SPECIFIED_AS_D_S_WAS_REACHED_JOB_WAS_CANCELLED = "Timeout specified as %d %s was reached - job was cancelled";
    public static final String UNDERSCORE = "_";
    private ExecutorService executor;
    private ScheduledExecutorService executorForTimeout;
    private Logger LOGGER = LoggerFactory.getLogger(ProcessThreadPool.class);
    private final PoolConfig poolConfig;
    /**
     * True only for the PoolConfig constructor; init gets this flag, so the default pool builds no
     * scheduler until submitWithTimeout asks for one.
     */
    private final boolean timeOutThreadIsUsed;
    /**
     * A concurrent set, so worker threads can remove finished tasks while stopServer iterates over
     * it.
     */
    private Set<Task> tasks;

    public ProcessThreadPool() {
        this.poolConfig = null;
        this.timeOutThreadIsUsed = false;
        this.tasks = ConcurrentHashMap.newKeySet();
        this.init(null, false);
        ExitHook.addExitHook(this);
    }

    public ProcessThreadPool(PoolConfig poolConfig) {
        this.poolConfig = poolConfig;
        this.timeOutThreadIsUsed = true;
        this.tasks = ConcurrentHashMap.newKeySet();
        this.init(poolConfig, true);
        ExitHook.addExitHook(this);
    }

    /**
     * Idempotent: it only fills fields that are null, so calling it on every submit rebuilds
     * whatever a shutdown nulled. With a config the scheduler is created regardless of the flag.
     */
    private synchronized void init(PoolConfig poolConfig, boolean usingTimeoutthread) {
        if (poolConfig == null) {
            if (this.executor == null) {
                this.executor = Executors.newSingleThreadExecutor();
            }
            if (usingTimeoutthread && this.executorForTimeout == null) {
                this.executorForTimeout = Executors.newScheduledThreadPool(1);
            }
        } else {
            if (this.executor == null) {
                this.executor = Executors.newFixedThreadPool(poolConfig.maxNumberOfThreads());
            }
            if (this.executorForTimeout == null) {
                this.executorForTimeout = Executors.newScheduledThreadPool(1);
            }
        }
    }

    /**
     * With a PoolConfig every job becomes timed: for example, maxExecTimePerRunnable of 5 SECONDS
     * leads to submitWithTimeout(runnable, 5, SECONDS).
     */
    public synchronized void submit(Runnable runnable) {
        this.init(this.poolConfig, this.timeOutThreadIsUsed);
        if (this.poolConfig == null) {
            Task task = new Task(runnable);
            tasks.add(task);
            executor.submit(() -> {
                try {
                    return task.call();
                } finally {
                    // Runs after the job ends, whether it returned or threw, so the set holds only
                    // queued or running tasks.
                    tasks.remove(task);
                }
            });
        } else { //timed submit!
            this.submitWithTimeout(runnable, this.poolConfig.maxExecTimePerRunnable().getNumber(), this.poolConfig.maxExecTimePerRunnable().getUnit());
        }
    }

    public synchronized void submitWithTimeout(Runnable runnable, long timeout, TimeUnit unit) {
        // Passes true, so even the default pool gets a scheduler here.
        this.init(this.poolConfig, true);
        Task task = new Task(runnable);
        tasks.add(task);
        Future future = executor.submit(() -> {
            try {
                return task.call();
            } finally {
                tasks.remove(task);
            }
        });
        // The countdown starts at submission, so time spent queued behind other jobs counts toward
        // the timeout. cancel(true) interrupts the worker thread if the job is still running.
        executorForTimeout.schedule(() -> {
            if (future != null && !future.isDone()) {
                future.cancel(true);
                LOGGER.info(String.format(TIMEOUT_SPECIFIED_AS_D_S_WAS_REACHED_JOB_WAS_CANCELLED, timeout, unit.toString()));
            }
        }, timeout, unit);
    }

    /**
     * Tasks are signalled first, so cooperative runnables can stop. Both executors are then shut
     * down with shutdownNow, which interrupts their threads. With cleanurp, only executors that
     * have terminated are nulled, so one still running stays referenced and init will not replace
     * it.
     */
    public synchronized void stopServer(boolean cleanurp) {
        tasks.stream().forEach(Task::signalInterrupt);
        if (this.executorForTimeout != null) {
            this.executorForTimeout.shutdownNow();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        // If both executors are already gone or terminated, this returns without waiting.
        if ((executor == null || executor.isTerminated()) && (executorForTimeout == null || executorForTimeout.isTerminated())) {
            if (cleanurp) {
                this.executor = null;
                this.executorForTimeout = null;
            }
            return;
        }
        // Waits at most one second per executor and ignores the boolean result; the executors are
        // checked again afterwards.
        try {
            if (this.executor != null) {
                this.executor.awaitTermination(1, TimeUnit.SECONDS);
            }
            if (this.executorForTimeout != null) {
                this.executorForTimeout.awaitTermination(1, TimeUnit.SECONDS);
            }
        } catch (Exception thr) {
            if (cleanurp) {
                if (executor != null && executor.isTerminated()) {
                    this.executor = null;
                }
                if (this.executorForTimeout != null && this.executorForTimeout.isTerminated()) {
                    this.executorForTimeout = null;
                }
            }
            return;
        } catch (Throwable thr) {
            if (cleanurp) {
                if (executor != null && executor.isTerminated()) {
                    this.executor = null;
                }
                if (this.executorForTimeout != null && this.executorForTimeout.isTerminated()) {
                    this.executorForTimeout = null;
                }
            }
            throw thr;
        }
        if (cleanurp) {
            if (executor != null && executor.isTerminated()) {
                this.executor = null;
            }
            if (this.executorForTimeout != null && this.executorForTimeout.isTerminated()) {
                this.executorForTimeout = null;
            }
        }
    }

    /**
     * Shutting down the old scheduler drops its pending per-job timeouts. pool.shutdown() lets
     * queued jobs finish but accepts no new ones.
     */
    public synchronized void awaitTerminationNonBlocking(final long timeout, final TimeUnit unit) {
        if (this.executorForTimeout != null) {
            this.executorForTimeout.shutdownNow();
        }
        this.executorForTimeout = Executors.newScheduledThreadPool(1);
        final ExecutorService pool = executor;
        pool.shutdown();
        // Wrapped in a Task so the wait is timed and logged. With one scheduler thread, the check
        // scheduled below runs only after this wait returns, at pool termination or at the
        // timeout.
        Task task = new Task(() -> {
            try {
                pool.awaitTermination(timeout, unit);
            } catch (InterruptedException e) {
                LOGGER.info(AWAIT_TERMINATION_WAS_INTERRUPTED_BEFORE_CARRIED_OUT_NO_BIGGIE, e);
            }
        });
        Future doWithTimeout = executorForTimeout.submit(task);
        // If the pool has not terminated after the timeout, it is forced down; either way it is
        // nulled so the next submit builds a new one.
        executorForTimeout.schedule(() -> {
            // Locks the pool instance so this check does not overlap a submit or shutdown touching
            // the same fields.
            synchronized (ProcessThreadPool.this) {
                if (!pool.isTerminated()) {
                    doWithTimeout.cancel(true);
                    pool.shutdownNow();
                    LOGGER.info(String.format(TIMEOUT_AWAITING_TERMINATION_SPECIFIED_AS_D_S_WAS_REACHED_POOL_IS_NOW_KILLED_BY_FORCE, timeout, unit.toString()));
                }
                // Only clears the field if it still holds this pool, not a newer executor.
                if (executor == pool) {
                    executor = null;
                }
            }
        }, timeout, unit);
        // toSeconds truncates: 1500 MILLISECONDS gives 1, and 999 MILLISECONDS gives 0, so the
        // reaper does not wait.
        double seconds = unit.toSeconds(timeout);
        // The reaper captures the scheduler created above when it is constructed.
        ReaperThread timeoutReaper = new ReaperThread((long) seconds);
        timeoutReaper.setName(TIMEOUT_POOL_REEPER);
        timeoutReaper.start();
        ExitHook.addExitHook(timeoutReaper);
    }


    /**
     * Dropping the scheduler first stops pending per-job timeouts. The executor is shut down, so
     * its jobs finish and its threads end; it is nulled even when the wait times out.
     */
    public synchronized void awaitTerminationBlocking(final long timeout, final TimeUnit unit) throws InterruptedException {
        if (this.executorForTimeout != null) {
            this.executorForTimeout.shutdownNow();
            this.executorForTimeout = null;
        }
        executor.shutdown();
        // The boolean result is ignored. If the wait is interrupted, the exception propagates and
        // the executor field stays set.
        executor.awaitTermination(timeout, unit);
        executor = null;
    }

    @Override
    public void exitz() {
        // Cleanup is requested, so init can rebuild whatever terminated.
        stopServer(true);
    }

    /**
     * Wraps a Runnable with an id such as INTERNALTASK_<name>_<next id> when the runnable is a
     * RejectableTypedRelativeWithName, else INTERNALTASK_<next id>.
     */
    private static class Task extends BaseDomainObject implements Callable<Long>, Interruptable {

        private Logger LOG = LoggerFactory.getLogger(Task.class);
        private final String id;
        private final Runnable myRunnable;

        private Task(Runnable myRunnable) {
            // Acts as an instanceof check on the runtime class; a null runnable throws a
            // NullPointerException at getClass().
            if (RejectableTypedRelativeWithName.class.isAssignableFrom(myRunnable.getClass())) {
                id = INTERNALTASK + UNDERSCORE + ((RejectableTypedRelativeWithName) myRunnable).name() + UNDERSCORE + IdGenerator.getInstance().getNextId();
            } else {
                id = INTERNALTASK + UNDERSCORE + IdGenerator.getInstance().getNextId();
            }
            this.myRunnable = myRunnable;
        }

        @Override
        public Long call() throws Exception {
            // Measures wall-clock milliseconds.
            long start = System.currentTimeMillis();
            try {
                myRunnable.run();
            } finally {
                long executionTime = (System.currentTimeMillis() - start);
                LOG.info(String.format(S_EXITING_AFTER_S, Thread.currentThread().getName(), SizeUtils.getFormattedMillisPrintoutFriendly(executionTime)));
                // Returning from finally makes call() report the elapsed time even when the
                // runnable throws, and that exception does not reach the caller.
                return executionTime;
            }
        }

        @Override
        public void signalInterrupt() {
            // Only InterruptSignalable runnables get this signal; others see only the thread
            // interrupt from shutdownNow.
            if (InterruptSignalable.class.isAssignableFrom(this.myRunnable.getClass())) {
                ((InterruptSignalable) this.myRunnable).interruptExecution();
            }
        }

        @Override
        public String doToString() {
            return this.id;
        }
    }

    /**
     * Waits up to reaperAwait seconds for the scheduler to terminate, then shuts it down and nulls it.
     */
    private class ReaperThread extends Thread implements Exitable {
        private final long reaperAwait;
        /**
         * A field initializer, so it takes whatever executorForTimeout holds when the reaper is
         * constructed.
         */
        private final ScheduledExecutorService scheduler = executorForTimeout;

        private ReaperThread(long timeout) {
            this.reaperAwait = timeout;
        }

        @Override
        public void run() {
            try {
                // Nothing else shuts this scheduler down, so the wait usually lasts the full
                // reaperAwait. shutdown() rather than shutdownNow() lets already scheduled delayed
                // jobs still run under the executor's default policy.
                scheduler.awaitTermination(reaperAwait, TimeUnit.SECONDS);
                scheduler.shutdown();
                synchronized (ProcessThreadPool.this) {
                    // A later awaitTerminationNonBlocking may have installed a newer scheduler,
                    // which must stay.
                    if (executorForTimeout == scheduler) {
                        executorForTimeout = null;
                    }
                }
            } catch (InterruptedException e) {
                // Reached when the reaper is interrupted, for example by exitz; shutdownNow drops
                // the scheduler's pending jobs.
                scheduler.shutdownNow();
                LOGGER.info(String.format(TIMEOUT_FOR_TIMEOUT_THREAD_AWAITING_TERMINATION_SPECIFIED_AS_D_S_WAS_REACHED_POOL_IS_NOW_KILLED_BY_FORCE, reaperAwait, TimeUnit.SECONDS.toString()));
            }
        }

        @Override
        public void exitz() {
            this.interrupt();
            // Works on the current field, which may be a newer scheduler than the one this reaper
            // captured.
            if (executorForTimeout != null) {
                executorForTimeout.shutdownNow();
                executorForTimeout = null;
            }
        }

    }
}
