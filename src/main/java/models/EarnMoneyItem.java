/*
 * Gson sets the private fields directly; only getters are exposed.
 */
package models;

/** One item of fetch_earnmoney.php, read by Gson. */
public class EarnMoneyItem {
    private int id;
    private String image;
    private String url;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
