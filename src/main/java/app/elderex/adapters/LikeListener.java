/*
 * Toggles a quote's favorite state in the local favorites database when the like button changes.
 * liked and unLiked run the same steps: each builds a FavoriteEntry from the quote and asks the
 * database whether the id is a favorite. It then either inserts the entry, marks the button liked
 * and adds a like, or deletes it, unmarks the button and removes a like. The database state
 * decides the branch, not which callback fired.
 */
package app.elderex.adapters;

import com.like.LikeButton;
import com.obveno.shayarikidiaryhindi.model.Elderex;

import app.quotes.FavoriteEntry;
import com.like.OnLikeListener;

public class LikeListener implements OnLikeListener {

    public final Elderex elderex;

    public final QuotesAdapter owner;
    public final QuotesAdapter.QuotesViewHolder holder;

    public LikeListener(QuotesAdapter quotesAdapter, Elderex elderex, QuotesAdapter.QuotesViewHolder quotesViewHolder) {
        this.owner = quotesAdapter;
        this.elderex = elderex;
        this.holder = quotesViewHolder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        String cname;
        String type;
        String bgcolor;
        FavoriteEntry favoriteEntry = new FavoriteEntry();
        int id = elderex.getId();
        String name = elderex.getName();
        cname = elderex.getCname();
        type = elderex.getType();
        bgcolor = elderex.getBgcolor();
        String text = elderex.getText();
        // The entry is rebuilt from the elderex on each tap, with name taken from getName().
        // delete receives this fresh entry, not one read back from the database.
        favoriteEntry.id = id;
        favoriteEntry.name = name;
        favoriteEntry.cname = cname;
        favoriteEntry.type = type;
        favoriteEntry.bgcolor = bgcolor;
        favoriteEntry.text = text;
        // Any isFavorite result other than 1 counts as not favorite, so the entry is inserted; the
        // return stops the removal steps from also running.
        if (QuotesAdapter.favoriteDatabase.favoriteDao().isFavorite(id) != 1) {
            holder.favoriteBtn.setLiked(true);
            QuotesAdapter.favoriteDatabase.favoriteDao().insert(favoriteEntry);
            QuotesAdapter.addLike(owner, elderex.getId());
            return;
        }
        // Reached only when isFavorite returned 1, and setLiked(false) brings the button in line
        // with the removal.
        holder.favoriteBtn.setLiked(false);
        QuotesAdapter.favoriteDatabase.favoriteDao().delete(favoriteEntry);
        QuotesAdapter.removeLike(owner, elderex.getId());
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        String cname;
        String type;
        String bgcolor;
        FavoriteEntry favoriteEntry = new FavoriteEntry();
        int id = elderex.getId();
        String name = elderex.getName();
        cname = elderex.getCname();
        type = elderex.getType();
        bgcolor = elderex.getBgcolor();
        String text = elderex.getText();
        favoriteEntry.id = id;
        favoriteEntry.name = name;
        favoriteEntry.cname = cname;
        favoriteEntry.type = type;
        favoriteEntry.bgcolor = bgcolor;
        favoriteEntry.text = text;
        // This is the same decision as in liked, so unliking a quote the database lacks adds it
        // instead.
        if (QuotesAdapter.favoriteDatabase.favoriteDao().isFavorite(id) != 1) {
            holder.favoriteBtn.setLiked(true);
            QuotesAdapter.favoriteDatabase.favoriteDao().insert(favoriteEntry);
            QuotesAdapter.addLike(owner, elderex.getId());
            return;
        }
        holder.favoriteBtn.setLiked(false);
        QuotesAdapter.favoriteDatabase.favoriteDao().delete(favoriteEntry);
        QuotesAdapter.removeLike(owner, elderex.getId());
    }
}
