/*
 * Binder stub for the instream ad callback interface, whose two callbacks do nothing.
 */
package app.ads;

import android.os.Parcel;

public final class InstreamAdCallbackStub extends BinderStub implements InstreamAdCallback {
    @Override // app.ads.InstreamAdCallback
    public final void onAdEvent(int event) {
    }

    public InstreamAdCallbackStub() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }

    @Override // app.ads.InstreamAdCallback
    public final void onAdFinished() {
    }

    @Override // app.ads.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 and 2 are answered with no exception, with code 2 first reading its int
        // argument; any other code returns false as unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            data.readInt();
        }
        reply.writeNoException();
        return true;
    }
}
