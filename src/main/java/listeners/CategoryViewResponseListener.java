package listeners;

import app.quotesview.actions.CountResponseListener;
import com.obveno.shayarikidiaryhindi.ui.ElderexCategoryActivity;

/** The category view count's reply is not used. */
public class CategoryViewResponseListener extends CountResponseListener {

    public CategoryViewResponseListener(ElderexCategoryActivity host) {
        super(host);
    }
}
