/*
 * Sets up one shared Retrofit client on first use, and offers static helpers that turn plain
 * arguments into ApiInterface calls and queue them. Each helper gets the cached Retrofit instance,
 * makes an ApiInterface proxy from it, builds the request and passes the caller's Callback to
 * enqueue. The request runs in the background, and the result comes back through that Callback
 * later. All helpers share the Retrofit instance through a public static field.
 */
package com.galdatro.alphabet.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.galdatro.alphabet.model.FeedbackResModel;
import com.galdatro.alphabet.model.MoreAppsResModel;
import com.galdatro.alphabet.model.VersionCheckResModelList;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Content type for the raw JSON bodies that checkVersion and setFeedback build.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    /**
     * Retrofit rejects a base URL not ending in "/", and endpoint paths resolve relative to it.
     * The system property alphabet.api.url points the app at another server, such as the stand-in.
     */
    static String BASE_URL_COMMON = System.getProperty("alphabet.api.url", "https://backend.example/development/common/api/");

    /**
     * mRetrofitCommon is set by the first getRetrofitInstanceCommon call and reused after that.
     */
    public static Retrofit mRetrofitCommon,mRetrofitMeme;


    public static Retrofit getRetrofitInstanceCommon() {
        // The client is built only while the cache is empty, so the base URL and timeouts are
        // fixed when it is first used.
        if (mRetrofitCommon == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Connecting and reading may each take up to 100 seconds and writing up to 15 seconds,
            // and every exchange passes through ApiLogInterceptor.
            builder
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new ApiLogInterceptor());
            OkHttpClient okHttpClientBuild = builder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            TextUtils.isEmpty(BASE_URL_COMMON);
            retrofitBuilder.baseUrl(BASE_URL_COMMON);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.client(okHttpClientBuild);

            retrofitBuilder.build();
            mRetrofitCommon = retrofitBuilder.build();
        }
        return mRetrofitCommon;
    }

    /**
     * Makes a new proxy on each call, while the Retrofit and OkHttp clients underneath are shared.
     */
    private static ApiInterface getApiClientCommon() {
        return getRetrofitInstanceCommon().create(ApiInterface.class);
    }

    public static void checkVersion(String app_id, Callback<VersionCheckResModelList> callback)
    {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("app_id",app_id);
        // Posts {"app_id": app_id} as a raw JSON body; enqueue returns at once and the callback
        // gets the result later.
        Call<VersionCheckResModelList> call=getApiClientCommon().checkVersion(RequestBody.create(JSON,jsonObject.toString()));
        call.enqueue(callback);
    }

    /**
     * The server gets app_id as a form field, not a JSON body, to match the form-encoded endpoint.
     */
    public static void getAboutAs(Context context,String app_id, Callback<MoreAppsResModel> callback) {
        Call<MoreAppsResModel> call = getApiClientCommon().getAboutAs(app_id);
        call.enqueue(callback);
    }

    public static void setFeedback(String app_id,String name,String message, Callback<FeedbackResModel> callback) {

        // The name argument goes out under the key username, together with app_id and message, in
        // one JSON object.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("app_id",app_id);
        jsonObject.addProperty("username",name);
        jsonObject.addProperty("message",message);

        Call<FeedbackResModel> call = getApiClientCommon().setFeedback(RequestBody.create(JSON,jsonObject.toString()));
        call.enqueue(callback);
    }

}
