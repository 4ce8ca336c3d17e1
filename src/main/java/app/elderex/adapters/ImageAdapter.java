/*
 * Displays a list of image URI strings and forwards row taps by adapter position to the
 * ImageListener given at construction. No Context is stored; the inflater comes from the parent
 * view.
 */
package app.elderex.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveno.shayarikidiaryhindi.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> itemList;
    public ImageListener listener;


    public ImageAdapter(List<String> itemList, ImageListener imageFullScreenListener) {
        this.itemList = itemList;
        this.listener = imageFullScreenListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ImageViewHolder productViewHolder = (ImageViewHolder) viewHolder;
        // Each string is parsed as a URI and loaded by setImageURI, which decodes on the main
        // thread with no caching or placeholder.
        Uri uri = Uri.parse(itemList.get(position));
        productViewHolder.imageView.setImageURI(uri);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View parentLayout;

        public ImageViewHolder(final View view) {
            super(view);

            imageView = view.findViewById(R.id.iv_images);
            parentLayout = view.findViewById(R.id.lyt_parent);

            // Set once per holder, so the position is read at tap time and passed to the listener
            // as returned, which is NO_POSITION (-1) when the holder has no current position.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = ImageViewHolder.this.getAdapterPosition();
                    listener.onProductClickListener(position);
                }
            });
        }
    }
}
