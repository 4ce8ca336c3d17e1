/*
 * Binds Elderex text quotes to item_quotes_text cards and wires each card's buttons to per-card
 * listener objects that receive the adapter, the quote and the holder. The like state comes from
 * the shared static favoriteDatabase, which must be assigned before the first bind; like counts go
 * to the server through postCount on the VolleySingleton queue. Constructing the adapter also
 * creates an AdManager on the context, which must therefore be an Activity, and starts loading two
 * interstitials.
 */
package app.elderex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.like.LikeButton;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.model.Elderex;
import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;

import java.util.List;

import app.ads2.AdManager;
import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;
import network.VolleySingleton;

/**
 * The text-quote cards of the Quotes tab and a text category: copy, share, download, like, a
 * background cycle and the quote maker, each through its listener.
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuotesViewHolder> {
    /**
     * The apicall name is appended to this base: likeplus or likeminus.
     */
    public static final String COUNT_URL = "https://counter.example/admin/CountApi.php?apicall=";
    /**
     * Static and shared by every instance; onBindViewHolder reads it without a null check, so the
     * hosting screen assigns it before setting the adapter.
     */
    public static FavoriteDatabase favoriteDatabase;

    public final Context context;
    public final List<Elderex> shayaris;
    public final String appLink;
    public final AdManager adManager;
    public int permissionRequestCode = 1;
    public int[] ids;
    public int counter;

    public QuotesAdapter(Context context, List<Elderex> shayaris) {
        this.context = context;
        this.shayaris = shayaris;
        this.appLink = context.getString(R.string.applink);
        // The cast throws ClassCastException if the adapter is built with a context that is not an
        // Activity, such as the application context.
        this.adManager = new AdManager((Activity) context);
        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);
    }

    /** Posts the like count of a quote. */
    public static void addLike(QuotesAdapter adapter, int id) {
        postCount(adapter, "likeplus", id);
    }

    /** Posts the unlike count of a quote. */
    public static void removeLike(QuotesAdapter adapter, int id) {
        postCount(adapter, "likeminus", id);
    }

    private static void postCount(QuotesAdapter adapter, String apicall, int id) {
        // A POST to COUNT_URL plus the apicall name; CountRequest carries the quote id, and the
        // two listeners receive the server's reply or the error.
        VolleySingleton.getInstance(adapter.context).addToRequestQueue(new CountRequest(adapter.context, Request.Method.POST,
                COUNT_URL + apicall, new CountResponseListener(adapter.context), new CountErrorListener(adapter.context), id));
    }

    @Override
    public QuotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuotesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quotes_text, parent, false));
    }

    @Override
    public void onBindViewHolder(QuotesViewHolder holder, int position) {
        Elderex elderex = shayaris.get(position);
        holder.elderexText.setText(elderex.getText());
        // parseColor accepts #RRGGBB, #AARRGGBB or a known colour name; any other bgcolor throws
        // IllegalArgumentException during the bind.
        holder.textBg.setBackgroundColor(Color.parseColor(elderex.getBgcolor()));
        // Reset on every bind so a recycled holder starts from the download icon whatever an
        // earlier bind left on it.
        holder.downBtn.setImageResource(R.drawable.ic_download);
        // isFavorite returns 1 for a stored favourite; the query runs on the UI thread, which the
        // database builder must allow.
        holder.favoriteBtn.setLiked(favoriteDatabase.favoriteDao().isFavorite(elderex.getId()) == 1);
        // New listeners are made on every bind and replace those of the quote the holder showed
        // before, so a tap always acts on the current quote.
        holder.favoriteBtn.setOnLikeListener(new LikeListener(this, elderex, holder));
        holder.copyBtn.setOnClickListener(new CopyClickListener(this, elderex, holder));
        holder.shareBtn.setOnClickListener(new ShareClickListener(this, elderex, holder));
        holder.downBtn.setOnClickListener(new DownloadClickListener(this, elderex, holder));
        holder.textBg.setOnClickListener(new BackgroundCycleClickListener(this, holder));
        holder.quoteMaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The maker screen receives only the quote text, under the extra quote.
                Intent intent = new Intent(context, ElderexMakerActivity.class);
                intent.putExtra("quote", elderex.getText());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shayaris.size();
    }

    public static class QuotesViewHolder extends RecyclerView.ViewHolder {
        public final TextView elderexText;
        public final View textBg, watermark, quoteMaker, shareBtn, copyBtn;
        public final ImageView downBtn;
        public final LikeButton favoriteBtn;

        public QuotesViewHolder(View view) {
            super(view);
            elderexText = view.findViewById(R.id.elderexText);
            textBg = view.findViewById(R.id.textBg);
            watermark = view.findViewById(R.id.tv_quotes_watermark);
            quoteMaker = view.findViewById(R.id.quote_maker);
            shareBtn = view.findViewById(R.id.shareToAll);
            copyBtn = view.findViewById(R.id.copyBtn);
            downBtn = view.findViewById(R.id.downBtn);
            favoriteBtn = view.findViewById(R.id.favoriteBtn);
        }
    }
}
