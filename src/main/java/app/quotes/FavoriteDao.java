package app.quotes;

/** The favourites of myfavdb; addFavorite and deleteFavorite are other names for insert and delete. */
public interface FavoriteDao {
    void insert(FavoriteEntry item);

    void delete(FavoriteEntry item);

    int isFavorite(int id);

    default void addFavorite(FavoriteEntry item) {
        insert(item);
    }

    default void deleteFavorite(FavoriteEntry item) {
        delete(item);
    }
}
