/*
 * A plain mutable row with public fields and no constructor; callers fill only the fields their
 * card type uses, and the others stay null.
 */
package app.quotes;

/**
 * One favourite: a row of the favoritelist table. Text, image and story cards share the columns;
 * a story keeps its title in name, its body in text, its date in bgcolor and its category id in
 * storycatid.
 */
public class FavoriteEntry {
    public int id;
    public String name;
    public String cname;
    public String type;
    public String bgcolor;
    public String image;
    public String text;
    public String storycatid;
}
