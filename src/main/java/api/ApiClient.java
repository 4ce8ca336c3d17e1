package api;

import com.obveno.shayarikidiaryhindi.retrofit.ApiAds;

/** The name the earn-money screen uses for network.ApiClient. */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public ApiAds getApi() {
        return network.ApiClient.getInstance().getApiService();
    }
}
