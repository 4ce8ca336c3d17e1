/*
 * Adds setters to NotificationQuote that write its fields directly, so a received message can be
 * filled in piece by piece and then stored through NotificationQuoteDao. Each setter maps to one
 * column of the notificationquotes insert. No setter covers id, so the inherited id keeps whatever
 * value it already has, and the insert sends 0 as NULL.
 */
package notifications;

import app.notification.NotificationQuote;

/** The notification row as the messaging service fills it, through setters. */
public class NotificationEntry extends NotificationQuote {

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCatId(String catid) {
        this.catid = catid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageId(String imageid) {
        this.imageid = imageid;
    }

    public void setImageName(String imagename) {
        this.imagename = imagename;
    }

    public void setPromotionUrl(String promotionurl) {
        this.promotionurl = promotionurl;
    }

    public void setPromotionImage(String promotionimage) {
        this.promotionimage = promotionimage;
    }

    public void setStoryCatId(String storycatid) {
        this.storycatid = storycatid;
    }

    public void setStoryCatName(String storycatname) {
        this.storycatname = storycatname;
    }

    public void setStoryTitle(String storytitle) {
        this.storytitle = storytitle;
    }
}
