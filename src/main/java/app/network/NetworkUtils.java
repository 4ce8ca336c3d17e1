package app.network;

import android.content.Context;

/** The name some screens use for network.NetworkUtils. */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return network.NetworkUtils.isOnline(context);
    }
}
