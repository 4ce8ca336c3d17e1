/*
 * Holds one shared configuration value, created once when the class loads.
 */
package app.ads;

public final class Constants {
    public static final common.ConfigValue retryPolicy = new common.ConfigValue(6);
}
