package listeners;

import app.quotesview.actions.CountRequest;
import com.android.volley.Response;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

/** Posts the image ad view count for an id. */
public class ImageAdsViewRequest extends CountRequest {

    public ImageAdsViewRequest(ImageViewActivity host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int id) {
        super(host, method, url, listener, errorListener, id);
    }
}
