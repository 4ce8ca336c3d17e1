/*
 * Declares the Retrofit endpoints for ad data: an ad fetch keyed by a counter, a form-encoded view
 * count for an item type and id, a paged earn-money list, and an ad count. Each method returns an
 * unexecuted Call that the caller must enqueue or execute.
 */
package com.obveno.shayarikidiaryhindi.retrofit;

import java.util.List;

import org.json.JSONObject;

import models.AdItem;
import models.AdsCountResponse;
import models.EarnMoneyItem;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiAds {

    @GET("fetch_ads.php")
    Call<AdItem> fetchAds(@Query("counter") int counter);

    @FormUrlEncoded
    @POST("viewapi.php")
    Call<JSONObject> viewCount(
            @Field("item_type") String itemType,
            @Field("id") int id
    );

    @GET("fetch_earnmoney.php")
    Call<List<EarnMoneyItem>> fetchEarnMoney(@Query("page") int page);

    @GET("min_count.php")
    Call<AdsCountResponse> fetchAdsCount();
}
