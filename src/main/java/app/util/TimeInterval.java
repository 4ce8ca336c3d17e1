package app.util;

import java.util.concurrent.TimeUnit;

/**
 * Time interval
 */
public class TimeInterval {

    /**
     * Quantity measured over the interval.
     */
    public long amount;
    public long count;

    /**
     * Time unit.
     */
    public TimeUnit unit;

    /**
     * Constructor
     *
     * @param amount quantity measured over the interval
     * @param count  length of the interval in {@code unit}
     * @param unit   time unit
     */
    public TimeInterval(long amount, long count, TimeUnit unit) {
        this.amount = amount;
        this.count = count;
        this.unit = unit;
    }

    /**
     * Amount per second of the interval.
     */
    public double ratePerSecond() {
        // A null unit throws NullPointerException. A zero count gives Infinity or NaN, not an
        // exception, because the division is in double.
        switch (unit) {
            case NANOSECONDS:
                return (double) amount / count * TimeUnit.SECONDS.toNanos(1);
            case MICROSECONDS:
                return (double) amount / count * TimeUnit.SECONDS.toMicros(1);
            case MILLISECONDS:
                // Example: amount 50 over count 500 milliseconds gives 50 / 500 * 1000 = 100 per
                // second.
                return (double) amount / count * TimeUnit.SECONDS.toMillis(1);
            default:
                // Seconds and longer units convert exactly: count 2 MINUTES is 120 seconds, so
                // amount 240 gives 2.
                return (double) amount / unit.toSeconds(count);
        }
    }
}
