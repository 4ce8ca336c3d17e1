/*
 * Single insert operation; NotificationQuoteDao_Impl runs it inside a transaction.
 */
package quotes;

import app.notification.NotificationQuote;

/** Stores received notifications in the notificationquotes table. */
public interface NotificationQuoteDao {
    void insert(NotificationQuote item);
}
