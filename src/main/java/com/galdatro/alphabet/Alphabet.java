/*
 * Application entry point plus a set of static helpers that activities call for app-wide tasks.
 * When the process starts, onCreate keeps the instance in a static field, starts an asynchronous
 * Firebase Messaging token fetch that saves the token to preferences, and registers test device
 * IDs with the Mobile Ads SDK before any ad request is built. The helpers build an update prompt
 * that remembers a declined server version, load banner and interstitial ads, and check or open
 * packages and store links. Interstitial state is kept in the static interstitialAd and
 * isShowingFullscreen fields, which the ad callbacks reset.
 */
package com.galdatro.alphabet;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galdatro.alphabet.common.Constants;
import com.galdatro.alphabet.common.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class Alphabet extends Application {
    /**
     * Reset to false whenever an interstitial is dismissed, fails to show or fails to load.
     */
    public static boolean isShowingFullscreen = false;
    private static final String TAG = "Alphabet";
    /**
     * Holds the most recently loaded interstitial; the full-screen callbacks set it back to null
     * after the ad is dismissed or fails to show.
     */
    static InterstitialAd interstitialAd;
    static Alphabet mApplication;


    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // The token request only starts here; its result arrives later through the task listener.
        getFirebaseToken(this);
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add(Constants.TestDeviceId);
        testDeviceIds.add(Constants.TestDeviceId2);
        testDeviceIds.add(Constants.TestDeviceId3);
        testDeviceIds.add(Constants.TestDeviceId4);
        testDeviceIds.add(Constants.TestDeviceId5);
        testDeviceIds.add(Constants.TestDeviceId6);
        // Setting this configuration before any request is built makes ads on the listed devices
        // come back as test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

    }

    /**
     * Returns null when the package manager cannot find this app's own package name, after
     * printing the stack trace.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo;
    }

    /**
     * The one-element array lets the lambda write a result that the enclosing method can read,
     * because captured locals must be effectively final. The listener runs when the task
     * completes, so the value returned here is whatever the array held at return time. The fetched
     * token is persisted under the "push_token" preference key.
     */
    public static String getFirebaseToken(Context context) {
        final String[] refreshedToken = {null};
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure the exception is logged at verbose level and nothing is saved, so
                    // any earlier "push_token" value stays in place.
                    if (!task.isSuccessful()) {
                        Log.v(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }


                    // Get new FCM registration token
                    refreshedToken[0] = task.getResult();
                    if (refreshedToken[0] != null) {
                        Log.e(TAG, "Fetching FCM token succeeded");
                        SharedPrefManager.getInstance(context).saveStringPref("push_token", refreshedToken[0]);

                    }
                });
        return refreshedToken[0];
    }

    /**
     * The iscancel flag decides whether the user may close the prompt: only the string "0", in any
     * case, shows the cancel button and the "don't show again" checkbox. With any other value,
     * back presses and outside taps are also disabled, so the update button is the only control
     * left.
     */
    public static void updateApp(final Activity actvity, String msgtxt,String iscancel,final int serverVersion) {

        final Dialog dialog = new Dialog(actvity);
        dialog.setContentView(R.layout.dialog_update_app);
        TextView msg = dialog.findViewById(R.id.tvDescription);
        final CheckBox cbCancelDialog = dialog.findViewById(R.id.cbCancelDialog);
        TextView cancel = dialog.findViewById(R.id.btnCancel);
        TextView update = dialog.findViewById(R.id.btnUpdate);

            msg.setText(msgtxt);
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from starting the store intent, such as no app handling the
                    // URL, is swallowed and the dialog stays open.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + actvity.getPackageName()));
                        actvity.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });

            if(iscancel.equalsIgnoreCase("0")){
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A checked box stores the server version as text, for example
                        // serverVersion 5 becomes "5", under "dontShowVersion".
                        if(cbCancelDialog.isChecked()){
                            String dontShowVersion=String.valueOf(serverVersion);
                            if (dontShowVersion != null && dontShowVersion.length() > 0) {
                                SharedPrefManager.getInstance(actvity).saveStringPref("dontShowVersion", dontShowVersion);
                                Log.e(TAG, "dont show -" + cbCancelDialog.isChecked());
                            }

                        }else {
                            // An unchecked box keeps the previously declined version, or writes
                            // "0" if none was stored, so the key always exists after a cancel.
                            String dontShowVersion = SharedPrefManager.getInstance(actvity).getStringPref("dontShowVersion");
                            if (dontShowVersion == null) {
                                dontShowVersion="0";
                            }
                            SharedPrefManager.getInstance(actvity).saveStringPref("dontShowVersion", dontShowVersion);
                    }
                        dialog.dismiss();

                    }
                });
            }else {
                cbCancelDialog.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
            }
            dialog.setCancelable(false);
            dialog.show();
    }

    /**
     * The listener is attached after loadAd, and it only logs the load result.
     */
    public static void setMobAd(AdView mAdView, final Activity activity) {
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e(TAG, " onAdFailedToLoad : " + adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e(TAG, " AdsLoaded");

            }
        });
    }


    /**
     * The ad is shown as soon as it loads, in the given activity. Loading is asynchronous, so the
     * value returned is whatever the static field held when the call was made, not the ad this
     * call loads.
     */
    public static InterstitialAd ViewFullAds(final Activity activity) {

        InterstitialAd.load(activity, activity.getString(R.string.interstitial_full_screen_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        // The interstitialAd reference stays null until
                        // an ad is loaded.
                        interstitialAd = interstitial;
                        Log.i(TAG, "onAdLoaded");
                        if (interstitialAd != null) {
                            interstitialAd.show(activity);


                            // The callback is attached right after show() so that dismissal or a
                            // show failure clears the static reference and the flag.
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            interstitialAd = null;
                                            Log.e("TAG", "The ad was dismissed.");
                                            isShowingFullscreen = false;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            interstitialAd = null;
                                            isShowingFullscreen = false;
                                            Log.e("TAG", "The ad failed to show." + " : " + adError.getMessage());


                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when ad is shown.
                                            Log.e("TAG", "The ad was shown.");
                                        }
                                    });

                        } else {
                            Log.i(TAG, "null");
                        }


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                        isShowingFullscreen = false;
                        Log.i(TAG, String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));

                    }
                });

        return interstitialAd;

    }
    /**
     * Returns true only if the package is installed.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {

        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_ACTIVITIES only adds activity details to the result; a NameNotFoundException is
            // what signals that the package is absent.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens any URL with ACTION_VIEW, not only store links. If starting the intent throws, for
     * example when no app can handle the URL, the stack trace is printed and nothing else happens.
     */
    public static void navigateToAppPlayStore(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
