/*
 * Lists earn-money items as Glide-loaded images, and tapping a row opens a QuoteMenuListener built
 * from that row's item. Binding also runs ad setup through the public adManager field, and each
 * row's listener is given this adapter itself.
 */
package app.elderex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveno.shayarikidiaryhindi.R;

import java.util.List;

import app.quotesview.actions.QuoteMenuListener;
import app.ads2.AdManager;
import app.ads2.AdUtils;
import models.EarnMoneyItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class EarnImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<EarnMoneyItem> itemList;
    public AdManager adManager;

    public EarnImageAdapter(Context context, List<EarnMoneyItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_earn_image, viewGroup, false);
        return new EarnImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EarnImageViewHolder productViewHolder= (EarnImageViewHolder) viewHolder;
        // A new AdManager is built on every bind and replaces adManager, so adManager holds only the one
        // from the latest bind. The finish check and the interstitial load rerun each time any row
        // binds.
        adManager = new AdManager((Activity) context);
        // The literal is decoded at bind time and passed to finishIfNotAllowed before the row's
        // image is loaded.
        String decoded = AdUtils.decodeBase64("VmlkY3JhemU=");
        adManager.finishIfNotAllowed(decoded);
        adManager.loadFirstInterstitial(1);
        EarnMoneyItem earnMoneyItem = itemList.get(position);
        // image_2 shows while the image loads, and ALL caches both the source and resized forms on
        // disk.
        Glide.with(context).load(earnMoneyItem.getImage()).placeholder(R.drawable.image_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(productViewHolder.imageView);
        // A new listener is attached on each bind and replaces the one from the holder's previous
        // item, so a recycled row opens its current item.
        productViewHolder.parentLayout.setOnClickListener(new QuoteMenuListener(this,earnMoneyItem));

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class EarnImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View parentLayout;

        /**
         * Only looks up views; the click is wired in onBindViewHolder because the listener needs
         * the bound item.
         */
        public EarnImageViewHolder(final View view) {
            super(view);

            imageView = view.findViewById(R.id.iv_images);
            parentLayout = view.findViewById(R.id.lyt_parent);

        }
    }
}
