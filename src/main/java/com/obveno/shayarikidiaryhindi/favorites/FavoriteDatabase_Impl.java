package com.obveno.shayarikidiaryhindi.favorites;

import android.content.Context;

import b1.h_2;
import b1.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.quotes.FavoriteDao;
import app.quotes.FavoriteDaoImpl;

/**
 * Column definitions in the CREATE TABLE, the expected map in h and the table name in e must all
 * describe the same favoritelist table, or opening throws.
 */
public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Volatile so the unlocked read in favoriteDao sees a fully built instance published by another
   * thread.
   */
  public volatile FavoriteDao favoriteDaoImpl;

  @Override
  public e1.c_2 f(b1.a_2 config) {
    // The first hash argument must equal the identity_hash inserted into room_master_table in a.
    // Change both together.
    final k_2 _openCallback = new k_2(config, new k_2.a_2(1) {
      @Override
      public void a(e1.b_2 _db) {
        ((f1.a_2) _db).n.execSQL("CREATE TABLE IF NOT EXISTS `favoritelist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `cname` TEXT, `type` TEXT, `bgcolor` TEXT, `image` TEXT, `text` TEXT, `storycatid` TEXT)");
        f1.a_2 a = (f1.a_2) _db;
        a.n.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is overwritten on every run of a, so the table keeps exactly one identity row.
        a.n.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"25e5b198a4227cef33da1f6adad1b779\")");
      }

      @Override
      public void b(e1.b_2 _db) {
        ((f1.a_2) _db).n.execSQL("DROP TABLE IF EXISTS `favoritelist`");
      }

      @Override
      public void c(e1.b_2 _db) {
        if (FavoriteDatabase_Impl.this.g != null) {
          int _size = FavoriteDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.g.get(_i);
          }
        }
      }

      // Field a is assigned before i(_db) and each g entry's a(_db) run, so anything they read
      // from a already sees this database.
      @Override
      public void d(e1.b_2 _db) {
        FavoriteDatabase_Impl.this.a = _db;
        FavoriteDatabase_Impl.this.i(_db);
        if (FavoriteDatabase_Impl.this.g != null) {
          int _size = FavoriteDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      // Rebuilds the expected favoritelist schema and compares it with what the file holds. Any
      // difference in name, type or nullability throws and reports both sides.
      @Override
      public void h(e1.b_2 _db) {
        // Eight entries, one per column created in a. A column added there but not here fails the
        // equals check.
        final HashMap<String, d1.c_2.a_2> _columnsFavoriteList = new HashMap<String, d1.c_2.a_2>(8);
        // id is the only non-null column, matching its PRIMARY KEY AUTOINCREMENT NOT NULL
        // definition.
        _columnsFavoriteList.put("id", new d1.c_2.a_2("id", "INTEGER", true, 1));
        _columnsFavoriteList.put("name", new d1.c_2.a_2("name", "TEXT", false, 0));
        _columnsFavoriteList.put("cname", new d1.c_2.a_2("cname", "TEXT", false, 0));
        _columnsFavoriteList.put("type", new d1.c_2.a_2("type", "TEXT", false, 0));
        _columnsFavoriteList.put("bgcolor", new d1.c_2.a_2("bgcolor", "TEXT", false, 0));
        _columnsFavoriteList.put("image", new d1.c_2.a_2("image", "TEXT", false, 0));
        _columnsFavoriteList.put("text", new d1.c_2.a_2("text", "TEXT", false, 0));
        _columnsFavoriteList.put("storycatid", new d1.c_2.a_2("storycatid", "TEXT", false, 0));
        // No foreign keys or indices are created, so both sets stay empty. Adding either in a must
        // be mirrored here.
        final HashSet<d1.c_2.b_2> _foreignKeysFavoriteList = new HashSet<d1.c_2.b_2>(0);
        final HashSet<d1.c_2.d_2> _indicesFavoriteList = new HashSet<d1.c_2.d_2>(0);
        final d1.c_2 _infoFavoriteList = new d1.c_2("favoritelist", _columnsFavoriteList, _foreignKeysFavoriteList, _indicesFavoriteList);
        final d1.c_2 _existingFavoriteList = d1.c_2.a(_db, "favoritelist");
        if (! _infoFavoriteList.equals(_existingFavoriteList)) {
          throw new IllegalStateException("Migration didn't properly handle favoritelist(com.obveno.shayarikidiaryhindi.favorites.FavoriteList).\n"
                  + " Expected:\n" + _infoFavoriteList + "\n"
                  + " Found:\n" + _existingFavoriteList);
        }
      }
    }, "25e5b198a4227cef33da1f6adad1b779", "caacaa7063829bdeabe0a7d90b926c15");
    final Context _context = config.b;
    final String _name = config.c;
    // Checked after the callback is built, so a missing context still fails before any helper or
    // file is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e1.c_2.b_2 _sqliteConfig = new e1.c_2.b_2(_context, _name, _openCallback, false);
    final e1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public h_2 e() {
    // No shadow tables or views; only favoritelist is listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    final Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new h_2(this, _shadowTablesMap, _viewTables, "favoritelist");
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
}
