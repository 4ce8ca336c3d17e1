/*
 * Records a timer.a() reading, the status code and, when g_2 finds them, the response length and
 * content type, then calls metrics.b() before handing the response to the wrapped handler. Because
 * metrics.b() runs first, an exception from the wrapped handler propagates with no further metrics
 * calls from this class.
 */
package y9;

import com.google.firebase.perf.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import java.io.IOException;

/**
 * A wrapper class around an existing ResponseHandler<T> which records response metrics before
 * invoking the actual handler.
 */
public class ResponseHandlerWrapper<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> handler;
    public final Timer timer;
    public final w9.a_2 metrics;

    public ResponseHandlerWrapper(ResponseHandler<? extends T> responseHandler, Timer timer, w9.a_2 networkMetrics) {
        this.handler = responseHandler;
        this.timer = timer;
        this.metrics = networkMetrics;
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        metrics.j(timer.a());

        metrics.d(response.getStatusLine().getStatusCode());

        Long responseLength = g_2.a(response);
        // A null result from g_2 skips the call for that value.
        if (responseLength != null ) {
            metrics.i(responseLength);
        }

        String contentType = g_2.b(response);
        if (contentType != null) {
            metrics.h(contentType);
        }

        metrics.b();
        return handler.handleResponse(response);
    }
}
