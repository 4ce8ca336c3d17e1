/*
 * Shared stateless transform that ignores its input and returns e_2.e(null).
 */
package app.ads;

public final class StreamDecoder implements AsyncTransform {
    public static final AsyncTransform INSTANCE = new StreamDecoder();

    @Override // app.ads.AsyncTransform
    public final PendingResult decodeStream(Object input) {
        return com.google.android.gms.internal.ads.e_2.e(null);
    }
}
