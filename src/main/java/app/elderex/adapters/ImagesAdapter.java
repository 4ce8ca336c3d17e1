/*
 * Fills item_image cells with Glide-loaded images of Elderex items and, on a tap, starts
 * ActivityQuotesDetails with the whole list and the tapped index. Each holder's click reads its
 * current adapter position and calls openPager on the outer adapter, which packs the list into a
 * Bundle so the detail screen can page through every item.
 */
package app.elderex.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.model.Elderex;
import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import java.util.ArrayList;

/** The image-quote grid; a tap opens the pager at that image, with the whole list. */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageHolder> {
    public final Context context;
    public final ArrayList<Elderex> shayaris;

    public ImagesAdapter(Context context, ArrayList<Elderex> shayaris) {
        this.context = context;
        this.shayaris = shayaris;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // image_2 shows while the picture loads; DiskCacheStrategy.ALL keeps both the source and
        // the resized copy on disk for later scrolls.
        Glide.with(context).load(shayaris.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_2).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return shayaris.size();
    }

    public void openPager(int position) {
        Bundle bundle = new Bundle();
        // The list is put as a Serializable, so Elderex must be serializable; the receiver reads
        // it back from the key.BUNDLE extra under key.ARRAY_LIST.
        bundle.putSerializable("key.ARRAY_LIST", shayaris);
        Intent intent = new Intent(context, ActivityQuotesDetails.class);
        intent.putExtra("key.BUNDLE", bundle);
        // POSITION_ID is the 0-based index and counter the 1-based one: tapping the third image
        // sends 2 and 3.
        intent.putExtra("POSITION_ID", position);
        intent.putExtra("counter", position + 1);
        context.startActivity(intent);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_images);
            view.findViewById(R.id.lyt_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that land while the row has no adapter position, such as during
                    // its removal.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        openPager(getAdapterPosition());
                    }
                }
            });
        }
    }
}
