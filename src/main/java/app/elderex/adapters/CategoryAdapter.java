/*
 * Shows a list of categories, each row with its name and a Glide-loaded icon, and reports row taps
 * by adapter position to an optional listener. itemClickListener is a public field set after
 * construction; while it is null, taps do nothing. itemList is read directly on every bind and
 * count, so changes to it show only after the matching RecyclerView notify call.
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

import models.Category;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Category> itemList;
    public OnCategoryClickListener itemClickListener;

    public CategoryAdapter(Context context, List<Category> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_categories, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder= (CategoryViewHolder) viewHolder;
        Category categoryItem = itemList.get(position);
        if (categoryViewHolder instanceof CategoryViewHolder) {
            categoryViewHolder.titleText.setText(categoryItem.getName());
            // DiskCacheStrategy.ALL keeps both the source and the resized icon on disk, and
            // image_7 shows while the load is running.
            Glide.with(context).load(categoryItem.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_7).into(categoryViewHolder.iconImage);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public View parentLayout;
        public TextView titleText;

        public CategoryViewHolder(final View view) {
            super(view);

            iconImage = view.findViewById(R.id.image);
            parentLayout = view.findViewById(R.id.lyt_parent);
            titleText = view.findViewById(R.id.cattext);

            // The listener is set once per holder rather than per bind, so it reads the current
            // position at tap time instead of capturing one.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        int position = CategoryViewHolder.this.getAdapterPosition();
                        // NO_POSITION comes back when the holder has no current position, such as
                        // during a pending data change; such taps are dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's adapter position, which indexes itemList.
     */
    public interface OnCategoryClickListener {
        void onItemClick(int position);
    }
}
