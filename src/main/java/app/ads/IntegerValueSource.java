/*
 * A ValueSource specialised to Integer values, declaring no methods of its own.
 */
package app.ads;

public interface IntegerValueSource extends ValueSource<Integer> {
}
