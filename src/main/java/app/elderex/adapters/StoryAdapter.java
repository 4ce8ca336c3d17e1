package app.elderex.adapters;

import android.content.Context;

import java.util.List;

import app.elderex.models.Story;

/** The name the Popular posts use for adapters.StoryAdapter; its clickListener gets the taps. */
public class StoryAdapter extends adapters.StoryAdapter {
    public OnItemClickListener clickListener;

    public StoryAdapter(Context context, List<Story> stories) {
        super(context, stories);
    }

    @Override
    public OnItemClickListener itemClickListener() {
        return clickListener;
    }
}
