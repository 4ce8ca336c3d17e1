/*
 * Room data-access code for the favoritelist table: insert and delete go through prebuilt
 * statement adapters that take their SQL from createQuery and fill parameters in bind, while
 * isFavorite runs a one-off query. The constructor builds both adapters over the shared
 * RoomDatabase, and every method uses that same database object for its transaction or query.
 */
package app.quotes;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;


/**
 * Binds FavoriteEntry fields to the favoritelist statements and runs insert and delete between
 * beginTransaction and endTransaction.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    /**
     * Shared by both adapters and by isFavorite; all statements here run against it.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfFavoriteEntry;
    public final EntityDeletionOrUpdateAdapter<FavoriteEntry> __deletionAdapterOfFavoriteEntry;

    public FavoriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Parameters are bound by 1-based position in the column order of the INSERT, so adding a
        // column means changing the SQL and every bind index together.
        this.__insertionAdapterOfFavoriteEntry = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entry whose id is still 0 is inserted
                // without an explicit id value; OR ABORT makes a conflicting row throw, and insert
                // then ends the transaction without marking it successful.
                return "INSERT OR ABORT INTO `favoritelist`(`id`,`name`,`cname`,`type`,`bgcolor`,`image`,`text`,`storycatid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                // The raw adapter passes Object, so anything other than a FavoriteEntry fails here
                // with a ClassCastException.
                FavoriteEntry value = (FavoriteEntry) object;
                statement.bindLong(1, value.id);
                // Each nullable string column is bound as SQL NULL instead of being handed to
                // bindString.
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.cname == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.cname);
                }
                if (value.type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.type);
                }
                if (value.bgcolor == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.bgcolor);
                }
                if (value.image == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.image);
                }
                if (value.text == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.text);
                }
                if (value.storycatid == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.storycatid);
                }
            }
        };
        this.__deletionAdapterOfFavoriteEntry = new EntityDeletionOrUpdateAdapter<FavoriteEntry>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone; the other fields of the entry are not read, and an
                // id with no matching row deletes nothing.
                return "DELETE FROM `favoritelist` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteEntry value) {
                statement.bindLong(1, value.id);
            }
        };
    }

    public void insert(FavoriteEntry item) {
        this.__db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert did not throw; endTransaction runs either way.
            this.__insertionAdapterOfFavoriteEntry.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insert, so a delete that throws is rolled back.
     */
    public void delete(FavoriteEntry item) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfFavoriteEntry.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public int isFavorite(int id) {
        // EXISTS yields 0 or 1, for example 1 when a row with id 5 is stored. An empty cursor also
        // gives 0. The cursor is closed and _statement.release() runs even if reading throws.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=? )", 1);
        // The int id is widened to long for bindLong; the query has exactly one argument, matching
        // the 1 passed to acquire.
        _statement.bindLong(1, (long) id);
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
