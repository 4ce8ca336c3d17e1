/*
 * Gson fills the private fields by reflection, so the class needs no constructor or setters; it
 * exposes read-only getters.
 */
package models;

/** The house ad fetch_ads.php returns, read by Gson. */
public class AdItem {
    private int id;
    private String image;
    private String type;
    private String target;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }
}
