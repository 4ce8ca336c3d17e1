package com.obveno.shayarikidiaryhindi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.BackendServer;

/** Starts the backend stand-in around each test and creates the providers Robolectric leaves uncreated. */
public abstract class AppTestBase {
    /**
     * Tests that stop the server to go offline assign the new one here, so stopBackend stops the
     * live instance.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.startDefault();
        // The authority is the app package followed by the library package.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obveno.shayarikidiaryhindi.com.squareup.picasso");
        // the user has allowed the storage the downloads need
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // on a device the public folders lie in the external storage root; Robolectric puts them apart
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider keeps each authority's roots in a static cache; each test has new storage folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it has to be made accessible before the static map (read with a
        // null instance) can be cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopBackend() {
        // Glide keeps a process-wide instance; tearing it down stops one test's engine and caches
        // from leaking into the next.
        Glide.tearDown();
        backend.stop();
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is taken from nanoTime, which is monotonic, so wall-clock changes cannot
        // shorten or stretch the 20 s.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round advances the looper's clock by 10 ms, which runs due delayed posts, then
            // sleeps 10 ms of real time so worker threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The Robolectric application, shared by all activities that a test builds.
     */
    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
