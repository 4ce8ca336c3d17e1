/*
 * Binds a list of NotificationQuote items to rows of item_notification. The item's type string
 * decides whether a row shows quote text, an image loaded through Glide, a story title, a
 * promotion, or an update prompt. onCreateViewHolder inflates a row and NotificationViewHolder
 * looks up its views once; onBindViewHolder then fills them and attaches one of the sibling
 * listener classes to the category view. Each listener keeps this adapter and the row's item, and
 * reads the adapter's context to act on a tap. Because holders are reused, every branch sets the
 * visibility of the image, the quote and the copy bar.
 */
package app.notification;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveno.shayarikidiaryhindi.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {


    /**
     * The caller's list is kept as given, not copied; getItemCount and onBindViewHolder read it
     * directly.
     */
    public List<NotificationQuote> items;
    /**
     * Used here for resources and Glide, and read by every listener to reach the clipboard, show a
     * toast or start an activity.
     */
    public Context context;
    /**
     * Overwritten by each text or image bind with that item's title, so it holds the last bound
     * title, not one tied to any visible row.
     */
    public String currentCategory;
    /**
     * Prefix and suffix strings wrapped around a title during bind; they are public and mutable,
     * so a change affects only rows bound afterwards.
     */
    public String moreElderexPrefix="More Elderex from ";
    public String categorySuffix=" Category";
    public String viewFullImageText="View full Image";
    public String viewMoreStoryPrefix="View More Story from ";

    public NotificationAdapter(List<NotificationQuote> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_notification,parent,false);
        return new NotificationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder, so this cast always matches.
        NotificationViewHolder holder = (NotificationViewHolder)viewHolder;

        NotificationQuote item= items.get(i);
        // Type is compared as a string: a null type throws NullPointerException, and any value
        // other than the four named ones falls to the last branch.
        if(item.type.equals("text")){
            // Builds "More Elderex from <title> Category" with only the title in colorPrimary. A
            // null title throws NullPointerException.
            SpannableStringBuilder catText = new SpannableStringBuilder();
            currentCategory=item.title;
            SpannableString spannable = new SpannableString(moreElderexPrefix);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, moreElderexPrefix.length(), 0);
            catText.append(spannable);
            spannable = new SpannableString(currentCategory);
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, currentCategory.length(), 0);
            catText.append(spannable);
            spannable = new SpannableString(categorySuffix);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, categorySuffix.length(), 0);
            catText.append(spannable);
            holder.typeView.setText("Text Elderex");
            holder.quoteView.setText(item.body);
            holder.imageView.setVisibility(View.GONE);
            // A recycled holder may come from a row that hid the quote and its copy bar.
            holder.quoteView.setVisibility(View.VISIBLE);
            holder.copyLayout.setVisibility(View.VISIBLE);
            holder.categoryView.setText(catText, TextView.BufferType.SPANNABLE);
            // Each bind replaces the category click listener, so a recycled row acts on its
            // current item rather than the one it showed before.
            holder.categoryView.setOnClickListener(new OpenCategoryListener(this,item));

            holder.copyView.setOnClickListener(new CopyQuoteListener(this,item));
        }else  if(item.type.equals("image")){
            SpannableStringBuilder catText = new SpannableStringBuilder();
            currentCategory=item.title;
            SpannableString spannable = new SpannableString(moreElderexPrefix);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, moreElderexPrefix.length(), 0);
            catText.append(spannable);
            spannable = new SpannableString(currentCategory);
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, currentCategory.length(), 0);
            catText.append(spannable);
            spannable = new SpannableString(categorySuffix);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, categorySuffix.length(), 0);
            catText.append(spannable);
            holder.typeView.setText("Image Elderex");
            holder.copyLayout.setVisibility(View.GONE);
            holder.quoteView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            // Glide shows image_2 until item.image loads, and caches both the fetched source and
            // the decoded result on disk.
            com.bumptech.glide.Glide.with(context)
                    .load(item.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_2)
                    .into(holder.imageView);
            // Plain text replaces any spanned category text left from an earlier bind.
            holder.categoryView.setText(viewFullImageText);
            holder.categoryView.setOnClickListener(new OpenImageListener(this,item));

        }else  if(item.type.equals("story")){
            holder.typeView.setText("कहानियां");
            //Image
            holder.imageView.setVisibility(View.GONE);
            holder.copyLayout.setVisibility(View.GONE);

            // Stories show their title in the quote view, with the copy bar hidden.
            holder.quoteView.setText(item.storytitle);
            holder.quoteView.setVisibility(View.VISIBLE);

            SpannableStringBuilder catText = new SpannableStringBuilder();
            String title= item.storycatname;
            SpannableString spannable = new SpannableString(viewMoreStoryPrefix);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, viewMoreStoryPrefix.length(), 0);
            catText.append(spannable);
            spannable = new SpannableString(title);
            // For storycatname "Love" the row reads "View More Story from Love Category"; the span
            // covers 0 to 4 of its own string and moves with it when appended, so only "Love" is
            // in colorPrimary. A null storycatname throws when its SpannableString is built.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, title.length(), 0);
            catText.append(spannable);
            spannable = new SpannableString(categorySuffix);
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, categorySuffix.length(), 0);
            catText.append(spannable);
            holder.categoryView.setText(catText, TextView.BufferType.SPANNABLE);
            holder.categoryView.setOnClickListener(new OpenStoryListener(this,item));
        }else  if(item.type.equals("promotion")){
            holder.typeView.setText("Promotion");
            holder.copyLayout.setVisibility(View.GONE);
            holder.quoteView.setText(item.body);
            holder.quoteView.setVisibility(View.VISIBLE);
            // Promotions show both the body text and the promotion image, but no copy bar.
            holder.imageView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context)
                    .load(item.promotionimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_2)
                    .into(holder.imageView);
            holder.categoryView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.categoryView.setText("Click here to View");

            holder.categoryView.setOnClickListener(new OpenPromotionListener(this,item));

        }else {
            // Any other type, including unexpected values, becomes an update or rating prompt that
            // opens the store page for item.url.
            holder.typeView.setText("App Update or Rate Us");
            //Image
            holder.imageView.setVisibility(View.GONE);
            holder.copyLayout.setVisibility(View.GONE);
            holder.quoteView.setText(item.body);
            holder.quoteView.setVisibility(View.VISIBLE);
            holder.categoryView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.categoryView.setText("Click here for Update or rating");
            holder.categoryView.setOnClickListener(new RateAppListener(this,item));

        }



    }

    @Override
    public int getItemCount() {
        // Row count is the list's current size; a null list throws here.
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binds reuse them instead of searching the
     * view tree.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder{
        public TextView typeView;
        public TextView quoteView;
        public TextView categoryView;
        public TextView copyView;
        public ImageView imageView;
        public RelativeLayout copyLayout;

        /**
         * Ids come from item_notification; an id absent from that layout leaves its field null.
         */
        public NotificationViewHolder(@NonNull View view) {
            super(view);
            typeView=view.findViewById(R.id.typeText);
            quoteView=view.findViewById(R.id.txtQuote);
            categoryView=view.findViewById(R.id.quotesCat);
            copyView=view.findViewById(R.id.quotesCopyText);
            imageView=view.findViewById(R.id.quotesimages);
            copyLayout=view.findViewById(R.id.copyRelative);

        }
    }
}
