package app.quotes;

import android.database.Cursor;

import b1.b_2;
import b1.c_2;
import b1.j_2;
import b1.l_2;
import b1.n_2;
import f1.f_2;

/**
 * Binds FavoriteEntry fields to the favoritelist statements and runs insert and delete between
 * __db.c() and __db.g().
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final j_2 __db;
    public final c_2 __insertionAdapterOfFavoriteEntry;
    public final b_2<FavoriteEntry> __deletionAdapterOfFavoriteEntry;

    public FavoriteDaoImpl(j_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteEntry = new c_2(__db) {
            @Override
            public String b() {
                // nullif turns an id of 0 into NULL, so the table assigns the id when id is an
                // integer primary key. OR ABORT makes a duplicate id abort the statement.
                return "INSERT OR ABORT INTO `favoritelist`(`id`,`name`,`cname`,`type`,`bgcolor`,`image`,`text`,`storycatid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statement, Object object) {
                FavoriteEntry value = (FavoriteEntry) object;
                // Bind positions 1 to 8 must follow the column order in the insert. Null fields
                // are bound as SQL NULL.
                statement.n.bindLong(1, value.id);
                if (value.name == null) {
                    statement.n.bindNull(2);
                } else {
                    statement.n.bindString(2, value.name);
                }
                if (value.cname == null) {
                    statement.n.bindNull(3);
                } else {
                    statement.n.bindString(3, value.cname);
                }
                if (value.type == null) {
                    statement.n.bindNull(4);
                } else {
                    statement.n.bindString(4, value.type);
                }
                if (value.bgcolor == null) {
                    statement.n.bindNull(5);
                } else {
                    statement.n.bindString(5, value.bgcolor);
                }
                if (value.image == null) {
                    statement.n.bindNull(6);
                } else {
                    statement.n.bindString(6, value.image);
                }
                if (value.text == null) {
                    statement.n.bindNull(7);
                } else {
                    statement.n.bindString(7, value.text);
                }
                if (value.storycatid == null) {
                    statement.n.bindNull(8);
                } else {
                    statement.n.bindString(8, value.storycatid);
                }
            }
        };
        this.__deletionAdapterOfFavoriteEntry = new b_2<FavoriteEntry>(__db) {
            @Override
            public String b() {
                return "DELETE FROM `favoritelist` WHERE `id` = ?";
            }
        };
    }

    public void insert(FavoriteEntry item) {
        this.__db.c();
        try {
            // __db.l() is reached only if the insert did not throw, and __db.g() runs either way.
            this.__insertionAdapterOfFavoriteEntry.e(item);
            this.__db.l();
        } finally {
            this.__db.g();
        }
    }

    public void delete(FavoriteEntry item) {
        this.__db.c();
        try {
            // Bind the id to the shared delete statement, run it, then release the statement.
            n_2 statementHolder = this.__deletionAdapterOfFavoriteEntry;
            f_2 statement = statementHolder.a();
            try {
                // statementHolder.c is called only on failure, before rethrowing. On success the
                // holder's flag a is cleared only when statement is its field c.
                statement.n.bindLong(1, item.id);
                statement.a();
            } catch (Throwable e) {
                statementHolder.c(statement);
                throw e;
            }
            if (statement == statementHolder.c) {
                statementHolder.a.set(false);
            }
            this.__db.l();
        } finally {
            this.__db.g();
        }
    }

    public int isFavorite(int id) {
        // EXISTS yields 0 or 1, for example 1 when a row with id 5 is stored. An empty cursor also
        // gives 0. The cursor is closed and _statement.i0() runs even if reading throws.
        l_2 _statement = l_2.a("SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=? )", 1);
        _statement.k(1, (long) id);
        Cursor _cursor = this.__db.k(_statement, null);
        try {
            int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            _statement.i0();
        }
    }
}
