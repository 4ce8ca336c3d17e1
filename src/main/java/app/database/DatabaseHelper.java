/*
 * Adds one named write on top of PrefsHelper's setValue.
 */
package app.database;

import android.content.Context;

import storage.PrefsHelper;

/** Keeps the rating choice: NOT_RATE_APP in the status_app preferences that MainActivity reads on back. */
public class DatabaseHelper extends PrefsHelper {

    public DatabaseHelper(Context context) {
        super(context);
    }

    /**
     * Stores the text TRUE under NOT_RATE_APP; calling it again writes the same value.
     */
    public void setNotRateApp() {
        setValue("NOT_RATE_APP", "TRUE");
    }
}
