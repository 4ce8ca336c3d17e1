package api;

import com.obveno.shayarikidiaryhindi.retrofit.ApiAds;

/** The name the image pager uses for network.ApiClient. */
public class AdApi {
    private static final AdApi INSTANCE = new AdApi();

    public static AdApi getInstance() {
        return INSTANCE;
    }

    public ApiAds getService() {
        return network.ApiClient.getInstance().getApiService();
    }
}
