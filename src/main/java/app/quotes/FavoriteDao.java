/*
 * Adds and removes favourite rows; callers read a result of 1 from isFavorite as already stored.
 */
package app.quotes;

/** The favourites of myfavdb. */
public interface FavoriteDao {
    void insert(FavoriteEntry item);

    void delete(FavoriteEntry item);

    int isFavorite(int id);
}
