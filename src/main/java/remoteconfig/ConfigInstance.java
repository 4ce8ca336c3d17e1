package remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Storage used by {@link ConfigFetcher}, identified by a context and a name.
 */
public class ConfigInstance {
    public static final Map<String, ConfigInstance> instances = new HashMap<>();

    public final Context context;
    public final String namespace;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public ConfigInstance(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

}
