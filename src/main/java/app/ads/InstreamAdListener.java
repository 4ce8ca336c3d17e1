/*
 * Binder interface with a single callback for when an instream ad completes.
 */
package app.ads;

import android.os.IInterface;

public interface InstreamAdListener extends IInterface {
    void onAdCompleted();
}
