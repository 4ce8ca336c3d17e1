/*
 * Holds one value that may be absent, with null meaning empty.
 */
package app.util;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Optional value
 *
 * @param <T> type of value
 */
public final class OptionalValue<T> {

    public static <T> OptionalValue<T> of(T value) {
        // Null gives an empty instance instead of reaching the constructor that rejects it.
        return value == null ? new OptionalValue<>() : new OptionalValue<>(value);
    }

    /**
     * The value of type T.
     */
    public final T value;

    public OptionalValue() {
        this.value = null;
    }

    public OptionalValue(T value) {
        // Passing null here throws NullPointerException; use of or the no-argument constructor for
        // an empty value.
        this.value = Objects.requireNonNull(value, "value for optional is empty.");
    }

    /**
     * Throws NoSuchElementException when empty; check isPresent first.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

}
