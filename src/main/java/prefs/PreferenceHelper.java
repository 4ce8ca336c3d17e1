package prefs;

import android.content.Context;

/** The name the notification list uses for storage.PrefsHelper. */
public class PreferenceHelper extends storage.PrefsHelper {

    public PreferenceHelper(Context context) {
        super(context);
    }
}
