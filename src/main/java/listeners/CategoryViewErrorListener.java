package listeners;

import app.quotesview.actions.CountErrorListener;
import com.obveno.shayarikidiaryhindi.ui.ElderexCategoryActivity;

/** Shows why the category view count failed. */
public class CategoryViewErrorListener extends CountErrorListener {

    public CategoryViewErrorListener(ElderexCategoryActivity host) {
        super(host);
    }
}
