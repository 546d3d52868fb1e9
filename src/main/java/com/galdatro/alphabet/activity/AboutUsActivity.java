/*
 * Builds an about screen whose title, description and list of other apps come from a remote
 * request, and routes taps on that list either to launching an installed app or to opening a store
 * page. onCreate binds the views, wires the rating and feedback taps, shows a progress dialog and
 * starts the request. The callback fills the views on success and hides the about block on an
 * error status, an unsuccessful response or a failure. The adapter reports taps back through
 * onAppOption with the tapped list and position.
 */
package com.galdatro.alphabet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.galdatro.alphabet.Alphabet;
import com.galdatro.alphabet.R;
import com.galdatro.alphabet.adapter.MoreAppsAdapter;
import com.galdatro.alphabet.common.Constants;
import com.galdatro.alphabet.common.Utils;
import com.galdatro.alphabet.manager.connectionManager;
import com.galdatro.alphabet.model.MoreAppsModel;
import com.galdatro.alphabet.model.MoreAppsResModel;
import com.galdatro.alphabet.retrofit.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class AboutUsActivity extends Activity implements MoreAppsAdapter.AppClickListener {

    private static final String TAG = AboutUsActivity.class.getSimpleName();
    private RecyclerView idRvAppList;
    private  LinearLayout idLLAbout;
    private TextView idTvDesc, idTvTitle, idTvSendFeedback, idTvRating;
    private MoreAppsAdapter moreAppsAdapter;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, otherwise the window
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Views must be bound first, because declaration sets listeners on them and the request
        // callback writes to them.
        loadUiElements();
        declaration();
    }

    /**
     * Wires the two action links, then starts the remote load that fills the rest of the screen.
     */
    private void declaration() {
        idTvRating.setOnClickListener(v -> {
            // Rating always opens the store page built from this app's own package name.
            Alphabet.navigateToAppPlayStore(AboutUsActivity.this, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        });
        // Feedback stays hidden until a successful response with a non-null first model makes it
        // visible.
        idTvSendFeedback.setVisibility(View.GONE);
        idTvSendFeedback.setOnClickListener(v -> {
            startActivity(new Intent(AboutUsActivity.this, FeedbackActivity.class));
        });

        // The dialog is dismissed offline and by every response and failure branch of the API callback.
        Utils.showProgressDialog(AboutUsActivity.this, "Please Wait...", true);
        callMoreAppsApi();
    }

    /**
     * Called only with a non-empty detail list; appUrl is the response's url field and is handed
     * to the adapter together with this activity as the click listener.
     */
    private void setMoreAppsAdapter(ArrayList<MoreAppsModel.MoreAppsDetailsModel> moreAppsArrayList, String appUrl) {
        moreAppsAdapter = new MoreAppsAdapter(AboutUsActivity.this, appUrl, moreAppsArrayList, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(idRvAppList.getContext(),
                DividerItemDecoration.VERTICAL);
        idRvAppList.addItemDecoration(dividerItemDecoration);
        idRvAppList.setAdapter(moreAppsAdapter);
    }

    private void callMoreAppsApi() {
        // Without a connection the dialog is dismissed, a toast is shown and no request is made.
        if (!connectionManager.checkInternetConnection(AboutUsActivity.this)) {
            Utils.dismissProgressDialog();
            Toast.makeText(AboutUsActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            return;
        }

        // The app id from Constants identifies which app's about data the request asks for.
        ApiClient.getAboutAs(this, Constants.AppId, new Callback<MoreAppsResModel>() {
            @Override
            public void onResponse(Call<MoreAppsResModel> call, Response<MoreAppsResModel> response) {
                // A non-2xx response skips the body entirely: the dialog is dismissed and the
                // about block hidden.
                if (response.isSuccessful()) {
                    Utils.dismissProgressDialog();
                    Log.e(TAG, "getAboutAs : " + new Gson().toJson(response.body()));
                    // Only a status of "1", compared case-insensitively, counts as success; any
                    // other status shows the server's message and hides the block.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        response.body().getUrl();
                        ArrayList<MoreAppsModel> moreAppsModelArrayList = response.body().getMoreAppsModelsList();
                        if (moreAppsModelArrayList != null && moreAppsModelArrayList.size() > 0) {
                            // Only the first model is used; with three models in the list, the
                            // second and third are ignored. An empty or null list leaves every
                            // visibility unchanged.
                            MoreAppsModel moreAppsModel = moreAppsModelArrayList.get(0);
                            if (moreAppsModel != null) {
                                // The about block, rating and feedback links become visible only
                                // on this path.
                                idLLAbout.setVisibility(View.VISIBLE);
                                idTvRating.setVisibility(View.VISIBLE);
                                idTvSendFeedback.setVisibility(View.VISIBLE);
                                if (moreAppsModel.getTitle() != null && moreAppsModel.getTitle().length() > 0) {
                                    // From API 24 the title is parsed as HTML; on older versions
                                    // the raw string, tags included, is shown as plain text. A
                                    // null or empty title leaves the layout's text in place.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        idTvTitle.setText(Html.fromHtml(moreAppsModel.getTitle(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        idTvTitle.setText(moreAppsModel.getTitle());
                                    }
                                }
                                if (moreAppsModel.getDescription() != null && moreAppsModel.getDescription().length() > 0) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        idTvDesc.setText(Html.fromHtml(moreAppsModel.getDescription(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        idTvDesc.setText(moreAppsModel.getDescription());
                                    }
                                }
                                // A null or empty detail list leaves the recycler without any
                                // adapter.
                                if (moreAppsModel.getMoreAppsDetailsModelArrayList() != null && moreAppsModel.getMoreAppsDetailsModelArrayList().size() > 0) {
                                    setMoreAppsAdapter(moreAppsModel.getMoreAppsDetailsModelArrayList(), response.body().getUrl());
                                }
                            } else {
                                idLLAbout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(AboutUsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        idLLAbout.setVisibility(View.GONE);
                    }
                } else {
                    Utils.dismissProgressDialog();
                    idLLAbout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MoreAppsResModel> call, Throwable t) {
                // Reached on network or conversion errors; the dialog must be dismissed here too,
                // or it stays on screen.
                Log.e(TAG, "AboutUS api error : " + t.getMessage());
                Utils.dismissProgressDialog();
                idLLAbout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAppOption(ArrayList<MoreAppsModel.MoreAppsDetailsModel> moreAppsArrayList, int position) {
        // The position indexes the list the adapter passed in, not a copy held by this activity.
        MoreAppsModel.MoreAppsDetailsModel moreAppsDetailModels = moreAppsArrayList.get(position);
        if (moreAppsDetailModels != null) {
            String appPackage = moreAppsDetailModels.getPackageName();
            // An installed app is launched directly; a null package name or an app that is not
            // installed falls through to its store link.
            if (appPackage != null && Alphabet.appInstalledOrNot(AboutUsActivity.this, appPackage)) {
                Intent launchIntent = AboutUsActivity.this.getPackageManager().getLaunchIntentForPackage(appPackage);
                // An installed package with no launcher entry gives a null intent, and the tap
                // then does nothing.
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
            } else {
                // A null or empty store link also makes the tap do nothing.
                if (moreAppsDetailModels.getPlayStoreLink() != null && moreAppsDetailModels.getPlayStoreLink().length() > 0) {
                    Alphabet.navigateToAppPlayStore(AboutUsActivity.this, moreAppsDetailModels.getPlayStoreLink());
                }
            }
        }
    }

    /**
     * Binds every view used later to its id in activity_about_us; the ad view is bound here as
     * well.
     */
    private void loadUiElements() {
        idRvAppList = findViewById(R.id.idRvAppList);
        idLLAbout = findViewById(R.id.idLLAbout);
        idTvDesc = findViewById(R.id.idTvDesc);
        idTvTitle = findViewById(R.id.idTvTitle);
        idTvSendFeedback = findViewById(R.id.idTvSendFeedback);
        idTvRating = findViewById(R.id.idTvRating);
        adView = findViewById(R.id.ad_view);
    }


}
