/*
 * A continuation that reads an installation id and a token from two earlier tasks. It stops at the
 * first task whose p() is false and returns l_2.d wrapping an fa.c_2; otherwise it calls fetcher.a
 * with both values and the fetch time. An fa.d_2 thrown by that call is also wrapped with l_2.d
 * rather than propagated.
 */
package remoteconfig;

import java.util.Date;

import v5.a_2;
import v5.i_2;
import v5.l_2;

/**
 * An {@link a_2} which fetches configs once the installation ID and auth token tasks have
 * succeeded.
 */
public final class ConfigFetchContinuation
        implements a_2 {

    public final com.google.firebase.remoteconfig.internal.a_2 fetcher;
    public final i_2 installationIdTask;
    public final i_2 authTokenTask;
    public final Date fetchTime;

    public ConfigFetchContinuation(
            com.google.firebase.remoteconfig.internal.a_2 fetcher,
            i_2 installationIdTask,
            i_2 authTokenTask,
            Date fetchTime) {
        this.fetcher = fetcher;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
    }

    @Override
    public final Object k(i_2 ignored)  {
        // The id task is checked before the token task, so only its message appears when both fall
        // short.
        if (!installationIdTask.p()) {
            return l_2.d(new fa.c_2(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.k()));
        }

        if (!authTokenTask.p()) {
            return l_2.d(new fa.c_2(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    authTokenTask.k()));
        }

        String installationId = (String) installationIdTask.l();
        String authToken = ((k9.i_2) authTokenTask.l()).a();

        try {
            com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse =
                    fetcher.a(
                            installationId,
                            authToken,
                            fetchTime);

            // A nonzero fetchResponse.a is returned at once. With zero, fetchResponse.b first goes
            // to fetcher.e.fetch, chained by q on fetcher.c, and that chained step still yields
            // the same fetchResponse.
            return (fetchResponse.a != 0)
                    ? l_2.e(fetchResponse)
                    : fetcher.e.fetch(fetchResponse.b).q(fetcher.c, r -> l_2.e(fetchResponse));

        } catch (fa.d_2 firebaseRemoteConfigException) {
            return l_2.d(firebaseRemoteConfigException);
        }
    }
}
