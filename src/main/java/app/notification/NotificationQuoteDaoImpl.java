package app.notification;

import app.persistence.Database;
import app.persistence.EntityInserter;
import app.sqlite.StatementHandle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes NotificationQuote rows into notificationquotes through one prepared insert.
 */
public final class NotificationQuoteDaoImpl implements NotificationQuoteDao {

  public final Database __db;

  public final EntityInserter __insertionAdapterOfNotificationQuote;

  public NotificationQuoteDaoImpl(Database __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationQuote = new EntityInserter(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 follow the column list and must match the bind indices below.
        // nullif passes an id of 0 as NULL. OR ABORT fails the statement on a constraint conflict
        // such as a duplicate id.
        return "INSERT OR ABORT INTO `notificationquotes`(`id`,`type`,`title`,`body`,`image`,`catid`,`url`,`imageid`,`imagename`,`promotionurl`,`promotionimage`,`storycatid`,`storycatname`,`storytitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(StatementHandle stmt, Object entity) {
        NotificationQuote value = (NotificationQuote) entity;
        // id is bound unconditionally. A value of 0 becomes NULL through the query's nullif.
        stmt.statement.bindLong(1, value.id);
        // Every string column binds NULL explicitly instead of passing null to bindString. The
        // same pattern repeats through index 14.
        if (value.type == null) {
          stmt.statement.bindNull(2);
        } else {
          stmt.statement.bindString(2, value.type);
        }
        if (value.title == null) {
          stmt.statement.bindNull(3);
        } else {
          stmt.statement.bindString(3, value.title);
        }
        if (value.body == null) {
          stmt.statement.bindNull(4);
        } else {
          stmt.statement.bindString(4, value.body);
        }
        if (value.image == null) {
          stmt.statement.bindNull(5);
        } else {
          stmt.statement.bindString(5, value.image);
        }
        if (value.catid == null) {
          stmt.statement.bindNull(6);
        } else {
          stmt.statement.bindString(6, value.catid);
        }
        if (value.url == null) {
          stmt.statement.bindNull(7);
        } else {
          stmt.statement.bindString(7, value.url);
        }
        if (value.imageid == null) {
          stmt.statement.bindNull(8);
        } else {
          stmt.statement.bindString(8, value.imageid);
        }
        if (value.imagename == null) {
          stmt.statement.bindNull(9);
        } else {
          stmt.statement.bindString(9, value.imagename);
        }
        if (value.promotionurl == null) {
          stmt.statement.bindNull(10);
        } else {
          stmt.statement.bindString(10, value.promotionurl);
        }
        if (value.promotionimage == null) {
          stmt.statement.bindNull(11);
        } else {
          stmt.statement.bindString(11, value.promotionimage);
        }
        if (value.storycatid == null) {
          stmt.statement.bindNull(12);
        } else {
          stmt.statement.bindString(12, value.storycatid);
        }
        if (value.storycatname == null) {
          stmt.statement.bindNull(13);
        } else {
          stmt.statement.bindString(13, value.storycatname);
        }
        if (value.storytitle == null) {
          stmt.statement.bindNull(14);
        } else {
          stmt.statement.bindString(14, value.storytitle);
        }
      }
    };
    new AtomicBoolean(false);
  }
}
