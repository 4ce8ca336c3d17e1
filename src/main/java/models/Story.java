/*
 * Immutable holder for one story, set once in the constructor and read through getters.
 */
package models;

/** One story of fetch_story.php or fetch_popular_post.php. */
public class Story {
    private final int id;
    /**
     * Category id kept as a string, unlike the int id, which matches the String type of
     * FavoriteEntry.storycatid where a saved story keeps it.
     */
    private final String catId;
    private final String catName;
    private final String title;
    /**
     * Kept as the text the backend sent; a favourited story stores it in FavoriteEntry.bgcolor.
     */
    private final String date;
    private final String image;
    private final String text;

    public Story(int id, String catId, String catName, String title, String date, String image, String text) {
        this.id = id;
        this.catId = catId;
        this.catName = catName;
        this.title = title;
        this.date = date;
        this.image = image;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
