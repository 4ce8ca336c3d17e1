package remoteconfig;

import v5.i_2;
import v5.l_2;

/**
 * A {@link v5.h_2} that returns a completed task holding the given result. When {@code updateCache}
 * is set, that task is also stored as the fetcher's cached task.
 */
public final class CacheUpdateContinuation
        implements v5.h_2 {
    public final ConfigFetcher fetcher;
    public final boolean updateCache;
    public final ConfigData result;

    public CacheUpdateContinuation(ConfigFetcher fetcher, boolean updateCache, ConfigData result) {
        this.fetcher = fetcher;
        this.updateCache = updateCache;
        this.result = result;
    }

    @Override
    public final i_2 h(Object unused) {
        if (updateCache) {
            // Locks on the fetcher, the same monitor as its synchronized getFetchTask, so a reader
            // never sees the cached task half-replaced.
            synchronized (fetcher) {
                fetcher.fetchTask = l_2.e(result);
            }
        }
        return l_2.e(result);
    }
}
