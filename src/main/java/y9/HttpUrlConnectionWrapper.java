/*
 * Forwards calls to a wrapped HttpURLConnection while feeding the metrics object with the URL,
 * request method, response code, content type, length and timer readings. Start times are recorded
 * once, using -1 as the unset mark, so repeated calls leave the first reading in place. Outside
 * getErrorStream, each caught IOException from the connection leads to a timer.a() reading passed
 * to metrics.j and the metrics passed to g_2.c before the exception is rethrown unchanged.
 * Non-null input streams it returns are wrapped in a_2 and the output stream in b_2, each given
 * the same metrics and timer.
 */
package y9;

import android.util.Log;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

public class HttpUrlConnectionWrapper {
    public static final v9.a_2 logger = v9.a_2.d();
    public final HttpURLConnection connection;
    public final w9.a_2 metrics;
    public final Timer timer;

    /**
     * -1 means not yet recorded; the first call to connect or prepareMetrics replaces it with
     * timer.n, and later calls keep that first value.
     */
    public long requestStartTime = -1;
    /**
     * Also -1 until set; the first of getResponseCode or getResponseMessage stores a timer.a()
     * reading here.
     */
    public long responseStartTime = -1;

    public void connect() throws IOException {
        if (requestStartTime == -1) {
            timer.c();
            long startTimeMicros = timer.n;
            requestStartTime = startTimeMicros;
            metrics.f(startTimeMicros);
        }

        try {
            connection.connect();
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }
    }

    public InputStream getErrorStream() {
        // A failure to read the response code here is not rethrown; it is only logged, and only
        // when logger.b is true, and the error stream is still returned.
        prepareMetrics();

        try {
            metrics.d(connection.getResponseCode());
        } catch (IOException e) {
            if (HttpUrlConnectionWrapper.logger.b) {
                Log.d("FirebasePerformance", "IOException thrown trying to obtain the response code");
            }
        }

        InputStream in = connection.getErrorStream();
        // A null error stream is returned as is instead of being wrapped.
        return in != null ? new a_2(in, metrics, timer) : in;
    }

    public Object getContent() throws IOException {
        prepareMetrics();
        metrics.d(connection.getResponseCode());

        Object content;
        try {
            content = connection.getContent();
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }

        // An InputStream result is returned wrapped in a_2 with the same metrics and timer, while
        // any other object has its content type, length and a timer reading passed to metrics
        // straight away, followed by metrics.b().
        if (content instanceof InputStream) {
            metrics.h(connection.getContentType());
            content = new a_2((InputStream) content, metrics, timer);
        } else {
            metrics.h(connection.getContentType());
            metrics.i(connection.getContentLength());
            metrics.j(timer.a());
            metrics.b();
        }

        return content;
    }

    public Object getContent(Class[] types) throws IOException {
        prepareMetrics();
        metrics.d(connection.getResponseCode());

        Object content;
        try {
            content = connection.getContent(types);
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }

        // Same split as getContent(): only an InputStream result is wrapped.
        if (content instanceof InputStream) {
            metrics.h(connection.getContentType());
            content = new a_2((InputStream) content, metrics, timer);
        } else {
            metrics.h(connection.getContentType());
            metrics.i(connection.getContentLength());
            metrics.j(timer.a());
            metrics.b();

        }

        return content;
    }

    public boolean doesOutput() {
        return connection.getDoOutput();
    }

    @Override
    public boolean equals(Object obj) {
        return connection.equals(obj);
    }

    public InputStream getInputStream() throws IOException {
        prepareMetrics();
        metrics.d(connection.getResponseCode());
        // Response code and content type are passed to metrics before the body stream is opened.
        metrics.h(connection.getContentType());

        InputStream in;

        try {
            in = connection.getInputStream();
            return new a_2(in, metrics, timer);
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }
    }

    /**
     * Unlike the reading methods, this does not call prepareMetrics, so no start time or method is
     * recorded here.
     */
    public OutputStream getOutputStream() throws IOException {
        try {
            return new b_2(connection.getOutputStream(), metrics, timer);
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }
    }

    public Permission getPermission() throws IOException {
        try {
            return connection.getPermission();
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    public int getResponseCode() throws IOException {
        prepareMetrics();
        // responseStartTime is recorded only once.
        if (responseStartTime == -1) {
            responseStartTime = timer.a();
            metrics.k(responseStartTime);
        }

        try {
            int code = connection.getResponseCode();
            metrics.d(code);
            return code;
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        prepareMetrics();
        // responseStartTime is recorded only once.
        if (responseStartTime == -1) {
            responseStartTime = timer.a();
            metrics.k(responseStartTime);
        }

        try {
            String responseMsg = connection.getResponseMessage();
            // The response code is read as well so metrics gets it on this path too.
            metrics.d(connection.getResponseCode());
            return responseMsg;
        } catch (IOException e) {
            metrics.j(timer.a());
            g_2.c(metrics);
            throw e;
        }
    }

    @Override
    public String toString() {
        return connection.toString();
    }

    public HttpUrlConnectionWrapper(HttpURLConnection conn, Timer timer, w9.a_2 metrics) {
        this.connection = conn;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is passed to metrics once, when the wrapper is built.
        metrics.m(connection.getURL().toString());
    }

    /**
     * Shares its start-time guard with connect, so whichever of the two runs first sets
     * requestStartTime.
     */
    public final void prepareMetrics() {
        if (requestStartTime == -1) {
            timer.c();
            long startTimeMicros = timer.n;
            requestStartTime = startTimeMicros;
            metrics.f(startTimeMicros);
        }
        String method = getRequestMethod();
        if (method != null) {
            metrics.c(method);
        } else if (doesOutput()) {
            // Without an explicit method, a connection with output is treated as POST.
            metrics.c("POST");
        } else {
            metrics.c("GET");
        }
    }
}
