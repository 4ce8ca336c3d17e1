/*
 * Holds its own clone of a Bundle, so the wrapper's key set is unaffected by later puts or removes
 * on the source.
 */
package app.util;

import android.os.Bundle;

import app.config.SharedConfig;

/**
 * Wrapper over bundle
 *
 *
 */
public final class BundleWrapper {

    public static final SharedConfig sharedConfig = SharedConfig.getInstance();
    public final Bundle bundle;

    public BundleWrapper() {
        this.bundle = (Bundle)new Bundle().clone();
    }

    public BundleWrapper(Bundle bundle) {
        this.bundle = (Bundle)bundle.clone();
    }

    public boolean containsKey(String key) {
        // A null key returns false without consulting the bundle.
        return key != null && this.bundle.containsKey(key);
    }
}
