/*
 * Handles taps on a quote's action buttons in the details activity, with the behaviour chosen by
 * an integer action. Action 0 toggles the favorite state: it reads the current state from the
 * activity's static favoriteDatabase, swaps the heart icon, inserts or deletes a FavoriteEntry,
 * and then posts a like or unlike count through Volley. Any other action, once the activity's
 * storage permission check passes, sends a share count and loads the quote image with Picasso into
 * a WhatsAppShareTarget held by the activity, which shares the bitmap when it arrives.
 */
package app.quotesview.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.model.Elderex;
import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import app.quotes.FavoriteEntry;

import com.squareup.picasso.Picasso;

public final class QuoteActionListener implements View.OnClickListener {

    /**
     * 0 selects the favorite toggle; every other value selects the share path.
     */
    public final int action;

    public final ActivityQuotesDetails activity;

    public final Elderex elderex;

    public QuoteActionListener(ActivityQuotesDetails activity, Elderex elderex, int action) {
        this.action = action;
        this.activity = activity;
        this.elderex = elderex;
    }

    @Override
    public void onClick(View v) {
         switch (action) {
            
            case 0:
                int elderexID = elderex.getId();

                // The entry is built before the check because both branches use it: insert when
                // adding and delete when removing.
                FavoriteEntry mEntry = new FavoriteEntry();
                final ImageView likeButton;
                likeButton = activity.findViewById(R.id.img_favorite);

                mEntry.id = elderex.getId();
                mEntry.image = elderex.getImage();
                mEntry.name = elderex.getName();
                mEntry.cname = elderex.getCname();
                mEntry.type = elderex.getType();
                mEntry.bgcolor = elderex.getBgcolor();

                // Only a result of exactly 1 counts as already favorite; any other value is
                // treated as not favorite, so the tap adds the quote.
                if (ActivityQuotesDetails.favoriteDatabase.favoriteDao().isFavorite(elderexID) != 1) {   //not-favorite
                    likeButton.setImageResource(R.drawable.ic_favorite_red);
                    ActivityQuotesDetails.favoriteDatabase.favoriteDao().insert(mEntry);
                    Toast.makeText(activity,R.string.strFavorite, Toast.LENGTH_SHORT).show();

                    LikeCountRequest likeCountRequest = new LikeCountRequest(activity,
                            Request.Method.POST, "https://counts.example/app/admin/CountApi.php?apicall=likeplus",
                            new LikeResponseListener(activity), 
                            new LikeErrorListener(activity),elderexID);
                    // The icon and the local row change before the count is sent. A failed request
                    // only shows a toast, so the local state is not rolled back.
                    Volley.newRequestQueue(activity).add(likeCountRequest);

                } else {    //is-favorite
                    likeButton.setImageResource(R.drawable.ic_favorite_white);
                    ActivityQuotesDetails.favoriteDatabase.favoriteDao().delete(mEntry);

                    UnlikeCountRequest unlikeCountRequest = new UnlikeCountRequest(activity,
                            Request.Method.POST, "https://counts.example/app/admin/CountApi.php?apicall=likeminus",
                            new UnlikeResponseListener(activity),
                            new UnlikeErrorListener(activity),elderexID);
                    Volley.newRequestQueue(activity).add(unlikeCountRequest);
                }
                break;
               
            default:

                // Without permission the tap does nothing, and no share count is sent.
                if (activity.checkStoragePermission()) {
                    activity.sendShareCount(elderex.getId());

                    //load bitmap into Target and share to whatsapp
                    String url = elderex.getImage();
                    // Picasso holds its Target only weakly, so the activity field keeps the target
                    // alive until the bitmap arrives.
                    activity.shareTarget = new WhatsAppShareTarget(activity);
                    Picasso.get().load(url).into(activity.shareTarget);
                }
                break;
        }
    }
}
