// Stand-in for the LikeButton library (not served here): a heart that toggles liked on click and
// tells its OnLikeListener.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obveno.shayarikidiaryhindi.R;

public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.liked(this);
                } else {
                    listener.unLiked(this);
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.ic_favorite_red : R.drawable.ic_favorite_white);
    }

    public boolean isLiked() {
        return liked;
    }
}
