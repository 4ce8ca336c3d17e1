/*
 * Concrete Room database backing the single notificationquotes table. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates the tables, checks the schema and, on open, stores the
 * connection and starts invalidation tracking. quoteDao lazily builds one shared DAO per database
 * instance. clearAllTables empties the table inside a transaction.
 */
package com.obveno.shayarikidiaryhindi.notification.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import quotes.NotificationQuoteDao;
import quotes.NotificationQuoteDao_Impl;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class NotificationDatabase_Impl extends NotificationDatabase {
  /**
   * Volatile, so the unlocked read in quoteDao sees a fully constructed DAO from another thread.
   */
  public volatile NotificationQuoteDao _notificationQuoteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses them, so ordering by id desc lists the
        // latest inserts first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationquotes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `body` TEXT, `image` TEXT, `catid` TEXT, `url` TEXT, `imageid` TEXT, `imagename` TEXT, `promotionurl` TEXT, `promotionimage` TEXT, `storycatid` TEXT, `storycatname` TEXT, `storytitle` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row; the hash written must equal the first hash
        // passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"209cd0725e5cea0481169864c87f84d8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the data table; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `notificationquotes`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // mCallbacks is null when the builder registered no callbacks, as in NotificationActivity.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored before the tracker is initialised so that later RoomDatabase calls use this open
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase db) {
        // Capacity 14 matches the column count. Column arguments are name, type, not-null, and
        // primary-key position: id is not-null and key column 1, while the rest are nullable and
        // not keys.
        final HashMap<String, TableInfo.Column> _columnsNotificationquotes = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationquotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationquotes.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsNotificationquotes.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotificationquotes.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsNotificationquotes.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsNotificationquotes.put("catid", new TableInfo.Column("catid", "TEXT", false, 0));
        _columnsNotificationquotes.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsNotificationquotes.put("imageid", new TableInfo.Column("imageid", "TEXT", false, 0));
        _columnsNotificationquotes.put("imagename", new TableInfo.Column("imagename", "TEXT", false, 0));
        _columnsNotificationquotes.put("promotionurl", new TableInfo.Column("promotionurl", "TEXT", false, 0));
        _columnsNotificationquotes.put("promotionimage", new TableInfo.Column("promotionimage", "TEXT", false, 0));
        _columnsNotificationquotes.put("storycatid", new TableInfo.Column("storycatid", "TEXT", false, 0));
        _columnsNotificationquotes.put("storycatname", new TableInfo.Column("storycatname", "TEXT", false, 0));
        _columnsNotificationquotes.put("storytitle", new TableInfo.Column("storytitle", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationquotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationquotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationquotes = new TableInfo("notificationquotes", _columnsNotificationquotes, _foreignKeysNotificationquotes, _indicesNotificationquotes);
        final TableInfo _existingNotificationquotes = TableInfo.read(db, "notificationquotes");
        // The comparison covers columns, foreign keys and indices. For example, if the table holds
        // a column typed INTEGER where TEXT is expected, this throws IllegalStateException and
        // opening fails.
        if (! _infoNotificationquotes.equals(_existingNotificationquotes)) {
          throw new IllegalStateException("Migration didn't properly handle notificationquotes(com.obveno.shayarikidiaryhindi.notification.db.NotificationList).\n"
                  + " Expected:\n" + _infoNotificationquotes + "\n"
                  + " Found:\n" + _existingNotificationquotes);
        }
      }
    }, "209cd0725e5cea0481169864c87f84d8", "4ea4f6fc7f46601fcdb7f0b4cc4a9acc");
    // The file name comes from the builder ("mynotidb" in NotificationActivity). Using the
    // RoomOpenHelper as the callback routes SQLite create and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // Uses whichever helper factory the configuration carries, so the builder decides the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only notificationquotes is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notificationquotes");
  }

  @Override
  public NotificationQuoteDao quoteDao() {
    // Fast path without locking. The second null check inside the lock ensures that two racing
    // threads still create only one instance.
    if (_notificationQuoteDao != null) {
      return _notificationQuoteDao;
    } else {
      synchronized(this) {
        if(_notificationQuoteDao == null) {
          _notificationQuoteDao = new NotificationQuoteDao_Impl(this);
        }
        return _notificationQuoteDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Opens the database if it is not open yet.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back. A plain
      // DELETE leaves the AUTOINCREMENT counter alone, so new ids continue after the old maximum.
      _db.execSQL("DELETE FROM `notificationquotes`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }
}
