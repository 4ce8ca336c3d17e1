package remoteconfig;

import e9.p0_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import v5.i_2;
import v5.l_2;

/**
 * Holds the cached config task of a {@link ConfigInstance}; access to it is synchronized.
 */
public class ConfigFetcher {
    public static final Map<String, ConfigFetcher> instances = new HashMap<>();

    public final ExecutorService executorService;
    public final ConfigInstance storage;

    /**
     * Null until the first getFetchTask call or fetch. It is read and written only while holding
     * this object's monitor.
     */
    public i_2<ConfigData> fetchTask;

    public ConfigFetcher(ExecutorService executorService, ConfigInstance storage) {
        this.executorService = executorService;
        this.storage = storage;
        fetchTask = null;
    }



    /**
     * Returns the cached task. A new one is started from the storage when there is none yet
     * or the last one completed without success.
     *
     * @return the cached {@link i_2}; a task that is still pending is returned as it is.
     */
    public synchronized i_2<ConfigData> getFetchTask() {
        if (fetchTask == null || (fetchTask.o() && !fetchTask.p())) {
            fetchTask = l_2.c(executorService, new e9.f_2(storage));
        }
        return fetchTask;
    }

    /**
     * Runs a task for the given config on the executor and, once it succeeds, caches the config
     * as the current task.
     *
     * @param currentConfig the config to cache.
     * @return a {@link i_2} that provides the config once both steps are complete.
     */
    public i_2<ConfigData> fetch(ConfigData currentConfig) {
        // Both steps run on executorService. The continuation ignores the first task's value and
        // caches currentConfig itself, because it is built with updateCache true.
        return l_2
                .c(executorService, new p0_2(this, currentConfig))
                .q(executorService, new CacheUpdateContinuation(this, true, currentConfig));
    }

    /**
     * Blocks until the {@link i_2} completes and returns its result.
     *
     * <p>If the task fails to complete in the timeframe provided, a {@link
     * TimeoutException} will be thrown; if it did not succeed, an {@link ExecutionException}
     * wrapping its exception is thrown.
     */
    public static <TResult> TResult awaitTask(
            i_2<TResult> task, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {

        // One listener is registered three ways, so the latch opens however the task ends.
        AwaitListener listener = new AwaitListener();
        // directExecutor runs each callback inline, so waiting needs no free thread from another
        // executor.
        task.e(directExecutor, listener);
        task.c(directExecutor, listener);
        task.a(directExecutor, listener);
        // A false result means the wait timed out. The task may still finish later and count down
        // a latch nobody waits on.
        if (!listener.latch.await(timeout, unit)) {
            throw new TimeoutException("Task await timed out.");
        }

        // Only checked once the latch has opened, so the task is no longer pending here.
        if (!task.p()) {
            throw new ExecutionException(task.k());
        }
        return task.l();
    }

    /**
     * Runs each Runnable at once on the thread that hands it over.
     */
    public static final Executor directExecutor = Runnable::run;
    public static class AwaitListener<TResult>
            implements v5.f_2<TResult>,
            v5.e_2,
            v5.c_2 {

        /**
         * A count of one: the first callback releases the waiter, and later count-downs do
         * nothing.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void d(TResult data) {
            latch.countDown();
        }

        @Override
        public void b(Exception e) {
            latch.countDown();
        }

        @Override
        public void c() {
            latch.countDown();
        }
    }



}
