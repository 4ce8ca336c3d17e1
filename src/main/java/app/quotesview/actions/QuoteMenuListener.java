/*
 * Actions 0 and 1 run only after the activity's storage permission check passes. Action 0 posts a
 * download count, starts the activity's ImageDownloadTask on the quote image and asks the ad
 * manager for an interstitial. Action 1 posts a share count and loads the image into a
 * ShareImageTarget for the general share chooser. The remaining path counts a promo click and
 * opens the item's URL through the adapter's context.
 */
package app.quotesview.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import app.ads2.AdUtils;
import models.EarnMoneyItem;
import app.elderex.adapters.EarnImageAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.obveno.shayarikidiaryhindi.model.Elderex;
import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import com.squareup.picasso.Picasso;

/**
 * Click handler shared by the quote menu and promo items. host and item are plain Objects, and
 * their real types follow the action. Actions 0 and 1 expect ActivityQuotesDetails with Elderex;
 * anything else expects EarnImageAdapter with EarnMoneyItem.
 */
public final class QuoteMenuListener implements View.OnClickListener {

    /**
     * 0 means download, 1 means share, and any other value means the promo path.
     */
    public final int action;
    
    public final Object host;    //ActivityQuotesDetails, EarnImageAdapter
    
    public final Object item;    //Elderex, EarnMoneyItem

    /**
     * Only actions 0 and 1 match this constructor's types; any other value reaches the promo
     * branch, whose casts would throw ClassCastException.
     */
    public QuoteMenuListener(ActivityQuotesDetails act, Elderex elderex, int action) {
        this.action = action;
        this.host = act;
        this.item = elderex;
    }

    public QuoteMenuListener(EarnImageAdapter adapter, EarnMoneyItem item) {
        this.action = 2;
        this.host = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
             case 0:

                 ActivityQuotesDetails act = (ActivityQuotesDetails)host;
                 Elderex elderex = (Elderex)item;
                if (act.checkStoragePermission()) {

                    //make count
                    int elderexID = elderex.getId();
                    // The count is queued before the download starts, so it is sent even if the
                    // download later fails.
                    DownloadCountRequest downloadCountRequest = new DownloadCountRequest(act,
                            Request.Method.POST, "https://counts.example/app/admin/CountApi.php?apicall=download",
                            new DownloadResponseListener(act), 
                            new DownloadErrorListener(act),elderexID);

                    Volley.newRequestQueue(act).add(downloadCountRequest);
                    //make download task
                    ActivityQuotesDetails.ImageDownloadTask downloadTask = act.new ImageDownloadTask(elderex.getId());
                    downloadTask.execute(elderex.getImage());
                    // The interstitial is requested only on the permitted path, right after the
                    // download is started.
                    act.adManager.showSecondInterstitial(1);

                }
                break;
        case 1:
            ActivityQuotesDetails activity = (ActivityQuotesDetails)host;
            Elderex quote = (Elderex)item;
            if (activity.checkStoragePermission()) {

                activity.sendShareCount(quote.getId());

                //load bitmap into Target and share to others
                String url = quote.getImage();
                // The activity field holds a strong reference, because Picasso keeps targets only
                // weakly.
                activity.shareTarget = new ShareImageTarget(activity);
                Picasso.get().load(url).into(activity.shareTarget);
            }
            
        break;
       
        default:
            EarnImageAdapter adapter = (EarnImageAdapter)host;
            EarnMoneyItem earnImage = (EarnMoneyItem)item;
           
            // The click is counted before the URL check, so an invalid URL is still counted.
            AdUtils.postViewCount("proClick", earnImage.getId());

            if (URLUtil.isValidUrl(earnImage.getUrl())) {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse(earnImage.getUrl()));
                adapter.context.startActivity(browserIntent);
            }
        }    
    }
}
