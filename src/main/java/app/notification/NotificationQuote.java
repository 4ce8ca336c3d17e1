/*
 * Plain data holder with public fields and no behaviour; id is an int and every other column is
 * kept as a String, including catid, imageid and storycatid.
 */
package app.notification;

/** One received notification: a row of the notificationquotes table. */
public class NotificationQuote {
    public int id;
    public String type;
    public String title;
    public String body;
    public String image;
    public String catid;
    public String url;
    public String imageid;
    public String imagename;
    public String promotionurl;
    public String promotionimage;
    public String storycatid;
    public String storycatname;
    public String storytitle;
}
