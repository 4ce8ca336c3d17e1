package com.obveno.shayarikidiaryhindi.favorites;

import android.content.Context;


import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.quotes.FavoriteDao;
import app.quotes.FavoriteDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Column definitions in the CREATE TABLE, the expected map in validateMigration and the table name in createInvalidationTracker must all
 * describe the same favoritelist table, or opening throws.
 */
public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Volatile so the unlocked read in favoriteDao sees a fully built instance published by another
   * thread.
   */
  public volatile FavoriteDao favoriteDaoImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash argument must equal the identity_hash inserted into room_master_table in createAllTables.
    // Change both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favoritelist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `cname` TEXT, `type` TEXT, `bgcolor` TEXT, `image` TEXT, `text` TEXT, `storycatid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is overwritten on every run of createAllTables, so the table keeps exactly one identity row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"25e5b198a4227cef33da1f6adad1b779\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favoritelist`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (FavoriteDatabase_Impl.this.mCallbacks != null) {
          int _size = FavoriteDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.mCallbacks.get(_i);
          }
        }
      }

      // mDatabase is assigned before internalInitInvalidationTracker(_db) and each mCallbacks
      // entry's onOpen(_db) run, so anything they read from mDatabase already sees this database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        FavoriteDatabase_Impl.this.mDatabase = _db;
        FavoriteDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FavoriteDatabase_Impl.this.mCallbacks != null) {
          int _size = FavoriteDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Rebuilds the expected favoritelist schema and compares it with what the file holds. Any
      // difference in name, type or nullability throws and reports both sides.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Eight entries, one per column created in createAllTables. A column added there but not here fails the
        // equals check.
        final HashMap<String, TableInfo.Column> _columnsFavoriteList = new HashMap<String, TableInfo.Column>(8);
        // id is the only non-null column, matching its PRIMARY KEY AUTOINCREMENT NOT NULL
        // definition.
        _columnsFavoriteList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFavoriteList.put("cname", new TableInfo.Column("cname", "TEXT", false, 0));
        _columnsFavoriteList.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsFavoriteList.put("bgcolor", new TableInfo.Column("bgcolor", "TEXT", false, 0));
        _columnsFavoriteList.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsFavoriteList.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsFavoriteList.put("storycatid", new TableInfo.Column("storycatid", "TEXT", false, 0));
        // No foreign keys or indices are created, so both sets stay empty. Adding either in createAllTables must
        // be mirrored here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteList = new TableInfo("favoritelist", _columnsFavoriteList, _foreignKeysFavoriteList, _indicesFavoriteList);
        final TableInfo _existingFavoriteList = TableInfo.read(_db, "favoritelist");
        if (! _infoFavoriteList.equals(_existingFavoriteList)) {
          throw new IllegalStateException("Migration didn't properly handle favoritelist(com.obveno.shayarikidiaryhindi.favorites.FavoriteList).\n"
                  + " Expected:\n" + _infoFavoriteList + "\n"
                  + " Found:\n" + _existingFavoriteList);
        }
      }
    }, "25e5b198a4227cef33da1f6adad1b779", "caacaa7063829bdeabe0a7d90b926c15");
    final Context _context = config.context;
    final String _name = config.name;
    // Checked after the callback is built, so a missing context still fails before any helper or
    // file is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; only favoritelist is listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    final Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favoritelist");
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked lazy init: one FavoriteDaoImpl per database instance, created on first use
    // and never replaced.
    if (favoriteDaoImpl != null) {
      return favoriteDaoImpl;
    } else {
      synchronized(this) {
        if(favoriteDaoImpl == null) {
          favoriteDaoImpl = new FavoriteDaoImpl(this);
        }
        return favoriteDaoImpl;
      }
    }
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `favoritelist`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }
}
