/*
 * Turns each custom event into a ValueInfo built from three of the event's fields and passes it to
 * the listener; with no listener the event is dropped.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzbdn;

public final class ListenerEventAdapter extends AdEventListenerBase {
    public final sdk.ValueListener listener;

    @Override // app.ads.AdEventListenerBase
    public final void onCustomEvent(zzbdn event) {
        sdk.ValueListener valueListener = this.listener;
        if (valueListener != null) {
            valueListener.onValue(new sdk.ValueInfo(event.o, event.p, event.q));
        }
    }

    public ListenerEventAdapter(sdk.ValueListener listener) {
        this.listener = listener;
    }
}
