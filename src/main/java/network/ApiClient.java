/*
 * Builds one Retrofit instance lazily and keeps the ApiAds proxy made from it; Gson turns the JSON
 * replies into model objects.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import com.obveno.shayarikidiaryhindi.retrofit.ApiAds;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit holder for ApiAds. Replies are handed to
 * the callbacks on the main thread, as the screens that take them expect.
 */
public class ApiClient {
    /**
     * Retrofit rejects a base URL whose path does not end with a slash, so the trailing slash must
     * stay.
     */
    public static final String BASE_URL = "https://api.example/app/admin/";
    private static ApiClient instance;
    private final ApiAds apiService;

    private ApiClient() {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Each callback is posted to the main looper's queue, so it runs after the
                        // current main-thread work.
                        mainThread.post(command);
                    }
                })
                .build();
        apiService = retrofit.create(ApiAds.class);
    }

    /**
     * Synchronized so two threads calling first cannot build two clients; later calls return the
     * same one.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiAds getApiService() {
        return apiService;
    }
}
