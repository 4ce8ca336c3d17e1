/*
 * Adapts a stored provider, transformer and sink into an ObjectConsumer. accept casts its target
 * to AdEventTarget and passes the three objects to one of two dispatch methods, chosen by kind.
 */
package app.ads;

public final class ConsumerAdapter implements ObjectConsumer {
    /**
     * 0 selects dispatchPrimary, and every other value selects dispatchSecondary.
     */
    public final int kind;
    public final AdTransformer transformer;
    public final AdSink sink;
    public final AdProvider provider;

    public ConsumerAdapter(AdProvider provider, AdTransformer transformer, AdSink sink, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.provider = provider;
            this.transformer = transformer;
            this.sink = sink;
        } else {
            this.provider = provider;
            this.transformer = transformer;
            this.sink = sink;
        }
    }

    /**
     * A target that is not an AdEventTarget fails here with ClassCastException.
     */
    @Override // app.ads.ObjectConsumer
    public final void accept(Object target) {
        switch (this.kind) {
            case 0:
                AdProvider primaryProvider = this.provider;
                AdTransformer primaryTransformer = this.transformer;
                AdSink primarySink = this.sink;
                ((AdEventTarget) target).dispatchPrimary(primaryProvider, primaryTransformer, primarySink);
                break;
            default:
                AdProvider secondaryProvider = this.provider;
                AdTransformer secondaryTransformer = this.transformer;
                AdSink secondarySink = this.sink;
                ((AdEventTarget) target).dispatchSecondary(secondaryProvider, secondaryTransformer, secondarySink);
                break;
        }
    }
}
