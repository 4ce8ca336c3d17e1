/*
 * Caches the first value the wrapped provider returns and serves it to every later call, reading
 * the volatile field without locking once the value is set.
 */
package app.ads;

public final class DoubleCheckedProvider<T> implements ValueProvider<T> {
    /**
     * A sentinel distinct from any real value, so a null result is cached like any other.
     */
    public static final Object UNSET = new Object();
    public volatile Object cachedValue = DoubleCheckedProvider.UNSET;
    public volatile ValueProvider<T> provider;

    public DoubleCheckedProvider(ValueProvider<T> provider) {
        this.provider = provider;
    }

    /**
     * Providers that already memoize, or are constant, are returned unchanged, so wrapping twice
     * adds no extra layer.
     */
    public static <P extends ValueProvider<T>, T> ValueProvider<T> wrap(P candidate) {
        return ((candidate instanceof DoubleCheckedProvider) || (candidate instanceof ConstantProvider)) ? candidate : new DoubleCheckedProvider<>(candidate);
    }

    @Override // app.ads.ValueProvider
    public final T get() {
        Object value = this.cachedValue;
        if (value == UNSET) {
            // The lock lets only one thread call the provider; a thread that waited finds the
            // provider cleared and reads the stored value.
            synchronized (this) {
                ValueProvider<T> source = this.provider;
                if (source == null) {
                    value = this.cachedValue;
                } else {
                    value = source.get();
                    this.cachedValue = value;
                    // Clearing the provider marks the value as stored and drops the reference to
                    // the provider.
                    this.provider = null;
                }
            }
        }
        return (T) value;
    }
}
