/*
 * Binder proxy for the media content interface; getMediaContent sends transaction code 4 and reads
 * an object wrapper from the reply.
 */
package app.ads;

import android.os.IBinder;

public final class MediaContentProxy extends RemoteProxy implements MediaContentSource {
    public MediaContentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IMediaContent", 0);
    }

    @Override // app.ads.MediaContentSource
    public final wrapper.ObjectWrapper getMediaContent() {
        return ipc.WrapperReader.read(transactWithReply(4, obtainRequest()));
    }
}
