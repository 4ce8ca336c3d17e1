/*
 * Wraps the private status_app preferences with string-only get and set. One Editor is created in
 * the constructor and reused by every setValue.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "status_app" preferences: NOT_RATE_APP, noti (a new notification is waiting) and
 * notifications (the settings switch).
 */
public class PrefsHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** The stored string, or "" when the key has none. */
    public String getValue(String key) {
        return preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously and returns only once the value is stored, so a read right
        // after sees it.
        editor.commit();
    }
}
