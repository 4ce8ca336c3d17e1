/*
 * Immutable holder for one listed app, filled through its constructor.
 */
package models;

/** One app of the more_apps.php list; app_url holds the app's package name. */
public class MoreAppItem {
    private final int id;
    private final String name;
    private final String description;
    private final String appUrl;
    private final String iconUrl;

    public MoreAppItem(int id, String name, String description, String appUrl, String iconUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.appUrl = appUrl;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns iconUrl, so callers asking for the icon get a URL to load, not an image.
     */
    public String getIcon() {
        return iconUrl;
    }

    /**
     * Returns appUrl, which holds a package name rather than a web address.
     */
    public String getPackageName() {
        return appUrl;
    }
}
