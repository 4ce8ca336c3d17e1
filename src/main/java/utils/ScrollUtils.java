/*
 * Computes an adapter position counted back from the end of a RecyclerView's item count.
 */
package utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The position that lies offset rows before the end of the list's adapter: the paging screens
 * compare the last visible row with it.
 */
public class ScrollUtils {

    public static int getPosition(RecyclerView recyclerView, int offset) {
        // An adapter must already be set; with 20 rows and an offset of 5 this returns 15.
        return recyclerView.getAdapter().getItemCount() - offset;
    }
}
