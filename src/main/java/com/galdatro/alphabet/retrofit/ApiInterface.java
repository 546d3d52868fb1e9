/*
 * Declares three POST endpoints resolved against ApiClient's base URL, two taking a prebuilt JSON
 * body.
 */
package com.galdatro.alphabet.retrofit;

import com.galdatro.alphabet.model.FeedbackResModel;
import com.galdatro.alphabet.model.MoreAppsResModel;
import com.galdatro.alphabet.model.VersionCheckResModelList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("versionCheckAPI")
    Call<VersionCheckResModelList> checkVersion(@Body RequestBody params);

    /**
     * The server gets app_id as a form-encoded field.
     */
    @FormUrlEncoded
    @POST("GetAboutUs")
    Call<MoreAppsResModel> getAboutAs(@Field("app_id") String app_id);

    @POST("SendFeedback")
    Call<FeedbackResModel> setFeedback(@Body RequestBody params);

}
