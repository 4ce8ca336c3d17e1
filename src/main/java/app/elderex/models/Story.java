package app.elderex.models;

/** The name the Popular posts use for models.Story. */
public class Story extends models.Story {

    public Story(int id, String catId, String catName, String title, String date, String image, String text) {
        super(id, catId, catName, title, date, image, text);
    }
}
