/*
 * Binds a list of Story objects to item_story rows in a RecyclerView. onCreateViewHolder inflates
 * a row, StoryHolder looks up its views once, and onBindViewHolder fills the title, category name,
 * date and a Glide-loaded image for the row's position. The list is held by reference, so a caller
 * that changes it must then call a notify method. Taps on a row's lyt_parent reach the
 * OnItemClickListener in the public listener field with the row's adapter position, and every
 * row's story_actions block is always hidden.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obveno.shayarikidiaryhindi.R;

import java.util.List;

import models.Story;

/** The story list: image, title, category and date of each story; a tap goes to the listener. */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryHolder> {
    public final Context context;
    public final List<Story> stories;
    /**
     * Assigned by the caller after construction; while it is null, taps on rows are ignored.
     */
    public OnItemClickListener listener;

    public StoryAdapter(Context context, List<Story> stories) {
        this.context = context;
        this.stories = stories;
    }

    @Override
    public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryHolder holder, int position) {
        Story story = stories.get(position);
        holder.title.setText(story.getTitle());
        holder.category.setText(story.getCatName());
        holder.date.setText(story.getDate());
        // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk for later
        // scrolls; image_2 shows until the load ends, so a recycled row does not keep an earlier
        // picture meanwhile.
        Glide.with(context).load(story.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public class StoryHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, category, date;

        public StoryHolder(View view) {
            super(view);
            image = view.findViewById(R.id.storyImage);
            title = view.findViewById(R.id.storyTitle);
            category = view.findViewById(R.id.storyCategory);
            date = view.findViewById(R.id.storyDate);
            view.findViewById(R.id.story_actions).setVisibility(View.GONE);
            view.findViewById(R.id.lyt_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind, so it stays
                    // right after inserts or removals; NO_POSITION, given while the row is being
                    // removed or a layout is pending, is skipped.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
