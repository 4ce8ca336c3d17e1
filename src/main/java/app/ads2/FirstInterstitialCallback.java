package app.ads2;

import android.util.Log;

public class FirstInterstitialCallback extends y3.i_2 {

    public final AdManager.FirstLoadCallback holder;

    public FirstInterstitialCallback(AdManager.FirstLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        // Requests a new ad for the first slot, passing on the same interval the old ad was loaded
        // with.
        holder.manager.loadFirstInterstitial(holder.index);

    }

    @Override
    public void b(y3.a_2 adError) {
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Clearing the slot makes showFirstInterstitial do nothing until a new load assigns an ad.
        holder.manager.firstInterstitial = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
