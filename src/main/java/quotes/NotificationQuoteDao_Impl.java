/*
 * Implements NotificationQuoteDao over a RoomDatabase. The constructor builds an insertion adapter
 * whose query names all fourteen columns and whose bind step copies each NotificationQuote field
 * to its placeholder. insert wraps that adapter in a transaction, so a row is either written whole
 * or not at all.
 */
package quotes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notification.NotificationQuote;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes NotificationQuote rows into notificationquotes through one prepared insert.
 */
public final class NotificationQuoteDao_Impl implements NotificationQuoteDao {

  public final RoomDatabase __db;

  /**
   * A raw type, so bind receives Object and casts it; it prepares the insert statement and reuses
   * it across calls.
   */
  public final EntityInsertionAdapter __insertionAdapterOfNotificationQuote;

  public NotificationQuoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bound to __db, from which the adapter compiles its statement when first used.
    this.__insertionAdapterOfNotificationQuote = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 follow the column list and must match the bind indices below.
        // nullif passes an id of 0 as NULL. OR ABORT fails the statement on a constraint conflict
        // such as a duplicate id.
        return "INSERT OR ABORT INTO `notificationquotes`(`id`,`type`,`title`,`body`,`image`,`catid`,`url`,`imageid`,`imagename`,`promotionurl`,`promotionimage`,`storycatid`,`storycatname`,`storytitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        // Passing anything other than a NotificationQuote fails here with a ClassCastException.
        NotificationQuote value = (NotificationQuote) entity;
        // id is bound unconditionally. A value of 0 becomes NULL through the query's nullif.
        stmt.bindLong(1, value.id);
        // Every string column binds NULL explicitly instead of passing null to bindString. The
        // same pattern repeats through index 14.
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.body == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.body);
        }
        if (value.image == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.image);
        }
        if (value.catid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.catid);
        }
        if (value.url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.url);
        }
        if (value.imageid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imageid);
        }
        if (value.imagename == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imagename);
        }
        if (value.promotionurl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.promotionurl);
        }
        if (value.promotionimage == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.promotionimage);
        }
        if (value.storycatid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.storycatid);
        }
        if (value.storycatname == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.storycatname);
        }
        if (value.storytitle == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.storytitle);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(NotificationQuote item) {
    // Opens a transaction on the database held in __db before the adapter runs.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationQuote.insert(item);
      // Reached only when the insert returned normally; a conflict under OR ABORT throws first, so
      // this step is skipped.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed; without the success mark it is rolled
      // back, and the exception continues to the caller.
      __db.endTransaction();
    }
  }
}
