/*
 * Cycles a quote card's background through fixed drawables on each tap, using an array and counter
 * kept on the owning QuotesAdapter, so all rows advance one shared counter.
 */
package app.elderex.adapters;

import android.view.View;

import com.obveno.shayarikidiaryhindi.R;

public class BackgroundCycleClickListener implements View.OnClickListener {

    public final QuotesAdapter owner;
    public final QuotesAdapter.QuotesViewHolder holder;

    public BackgroundCycleClickListener(QuotesAdapter quotesAdapter, QuotesAdapter.QuotesViewHolder quotesViewHolder) {
        this.owner = quotesAdapter;
        this.holder = quotesViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The last slot stays empty; the counter wraps before reaching it
        owner.ids = new int[]{R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14, 0};
        holder.textBg.setBackgroundResource(owner.ids[owner.counter]);
        owner.counter++;
        // With 15 entries this resets at 14: a tap at counter 13 shows img14 and wraps to 0, so
        // img1 shows next.
        if (owner.counter == owner.ids.length - 1) {
            owner.counter = 0;
        }
    }
}
