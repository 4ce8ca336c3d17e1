package helpers;

import androidx.recyclerview.widget.RecyclerView;

/** The name some screens use for utils.ScrollUtils. */
public class ScrollUtils {

    public static int itemCountMinus(RecyclerView recyclerView, int offset) {
        return utils.ScrollUtils.getPosition(recyclerView, offset);
    }
}
