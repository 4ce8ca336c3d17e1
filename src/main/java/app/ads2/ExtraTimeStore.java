/*
 * Static state behind the dialog click listeners: it raises the stored "extra_days" total (in
 * milliseconds) and the "extra_launches" total. prefs and prefsEditor must be assigned before
 * either method runs.
 */
package app.ads2;

import android.app.Activity;
import android.content.SharedPreferences;

public class ExtraTimeStore {

    public static Activity activity;

    public static String packageName = "com.obveno.shayarikidiaryhindi";
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static long lastTime;
    public static long startTime;

    public static void addExtraDays(int extdays) {
        // The 24L literal makes the whole product long, so it cannot overflow an int; 7 days adds
        // 604,800,000 ms to the stored total.
        long extraDays = (ExtraTimeStore.prefs.getLong("extra_days", 0L) + (extdays * 24L * 60 * 60 * 1000));  // add the given days in milliseconds
        ExtraTimeStore.prefsEditor.putLong("extra_days", extraDays);
        ExtraTimeStore.prefsEditor.commit();
    }

    public static void addExtraLaunches(int launches) {
        long extraLaunches = (ExtraTimeStore.prefs.getLong("extra_launches", 0L) + launches);
        ExtraTimeStore.prefsEditor.putLong("extra_launches", extraLaunches);
        ExtraTimeStore.prefsEditor.commit();
    }

}
