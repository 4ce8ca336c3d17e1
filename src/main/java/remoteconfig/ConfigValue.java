/*
 * Wraps a raw string and an int source, converting the string on demand to a string, double, long
 * or boolean. Source 0 makes every converter return a default (an empty string, 0, 0 or false)
 * without looking at the value. Otherwise the trimmed string is parsed, and text that cannot be
 * parsed raises IllegalArgumentException naming the value and the target type.
 */
package remoteconfig;

/**
 * A container for a config value.
 */
public class ConfigValue implements fa.g_2 {

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public final String value;
    public final int source;

    @Override
    public String c() {
        if (source == 0) {
            return "";
        }
        // A null value with a nonzero source throws here, and b(), d() and e() reach this same
        // check through getTrimmedValue.
        if (value == null) {
            throw new IllegalArgumentException(
                    "Value is null, and cannot be converted to the desired type.");
        }
        return value;
    }

    @Override
    public double b() {
        if (source == 0) {
            return 0;
        }
        String rawValue = getTrimmedValue();
        try {
            // For example, " 2.5 " trims to "2.5" and returns 2.5, while "abc" throws with a
            // message naming double.
            return Double.valueOf(rawValue);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    String.format("[Value: %s] cannot be converted to a %s.", rawValue, "double"), e);
        }
    }


    @Override
    public long d() {
        if (source == 0) {
            return 0;
        }

        String rawValue = getTrimmedValue();
        try {
            return Long.valueOf(rawValue);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    String.format("[Value: %s] cannot be converted to a %s.", rawValue, "long"), e);
        }
    }

    @Override
    public boolean e() {
        if (source == 0) {
            return false;
        }

        String trimmedValue = getTrimmedValue();
        // The trimmed text must match one of the two patterns in full, or it throws. TRUE_PATTERN
        // is tried first, so text that matches both counts as true.
        if (ValuePatterns.TRUE_PATTERN.matcher(trimmedValue).matches()) {
            return true;
        } else if (ValuePatterns.FALSE_PATTERN.matcher(trimmedValue).matches()) {
            return false;
        } else {
            throw new IllegalArgumentException(
                    String.format(
                            "[Value: %s] cannot be converted to a %s.", trimmedValue, "boolean"));
        }
    }

    @Override
    public int a() {
        return source;
    }

    public final String getTrimmedValue() {
        return c().trim();
    }
}
