/*
 * Immutable holder built through its constructor; all three values are fixed at creation and read
 * through getters.
 */
package models;

/** One category of fetch_categories.php: its id, name and image URL. */
public class Category {
    private final int id;
    private final String name;
    private final String url;

    public Category(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
