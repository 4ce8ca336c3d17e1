/*
 * ViewPager adapter that makes a fresh ImageView for each page, loads that page's File into it
 * with Glide, and removes it again in destroyItem. The view itself is the page key, which
 * isViewFromObject compares by identity.
 */
package app.elderex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** The saved images, one page each; pages are rebuilt after a delete. */
public class FullImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<File> imageFiles;
    public final Activity activity;

    public FullImagePagerAdapter(Context context, ArrayList<File> imageFiles, Activity activity) {
        this.context = context;
        this.imageFiles = imageFiles;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return imageFiles == null ? 0 : imageFiles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Glide is bound to the activity, so loads stop with the activity's lifecycle.
        Glide.with(activity).load(imageFiles.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so the page of a
        // removed file does not linger; the cost is reloading all live pages.
        return POSITION_NONE;
    }
}
