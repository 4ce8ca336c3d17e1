/*
 * Binder interface for passing an event source together with a string value.
 */
package app.ads;

import android.os.IInterface;

public interface ExtraEventListener extends IInterface {
    void notifyEvent(AdEventSource source, String value);
}
