package listeners;

import app.quotesview.actions.CountErrorListener;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

/** Shows why the image ad view count failed. */
public class ImageAdsViewErrorListener extends CountErrorListener {

    public ImageAdsViewErrorListener(ImageViewActivity host) {
        super(host);
    }
}
