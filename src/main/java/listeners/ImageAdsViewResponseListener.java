package listeners;

import app.quotesview.actions.CountResponseListener;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

/** The image ad view count's reply is not used. */
public class ImageAdsViewResponseListener extends CountResponseListener {

    public ImageAdsViewResponseListener(ImageViewActivity host) {
        super(host);
    }
}
