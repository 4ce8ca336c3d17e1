/*
 * Lists other apps, each with its name, description and Glide-loaded icon. Tapping a row opens
 * that app's store page through StoreLinkClickListener.
 */
package app.elderex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveno.shayarikidiaryhindi.R;

import java.util.List;

import models.MoreAppItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation and Glide loads, and by StoreLinkClickListener to start the store intent.
     */
    public Context context;
    public List<MoreAppItem> appsList;

    public MoreAppsAdapter(Context context, List<MoreAppItem> appsList) {
        this.context = context;
        this.appsList = appsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.more_apps_item, viewGroup, false);
        return new MoreAppsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MoreAppsViewHolder moreAppsViewHolder= (MoreAppsViewHolder) viewHolder;
        MoreAppItem moreApps = appsList.get(position);
        moreAppsViewHolder.nameText.setText(moreApps.getName());
        moreAppsViewHolder.descText.setText(moreApps.getDescription());
        // DiskCacheStrategy.ALL keeps the source and the resized icon on disk for reuse across
        // binds.
        Glide.with(context).load(moreApps.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(moreAppsViewHolder.iconImage);
        // The listener is replaced on each bind, so a recycled row opens the app it now shows. It
        // is given this adapter so it can reach the Context.
        moreAppsViewHolder.itemView.setOnClickListener(new StoreLinkClickListener(this,moreApps));
    }

    @Override
    public int getItemCount() {
        return appsList.size();
    }

    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView nameText, descText;

        /**
         * Only finds views; clicks are set per bind because the listener needs the bound
         * MoreAppItem.
         */
        public MoreAppsViewHolder(final View view) {
            super(view);

            nameText = view.findViewById(R.id.appName);
            descText = view.findViewById(R.id.appDesc);
            iconImage = view.findViewById(R.id.iconimage);
        }
    }
}
