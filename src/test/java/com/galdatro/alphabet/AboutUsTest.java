/*
 * Drives the about-us screen with Robolectric against AppTestBase's local API server. It covers
 * the server's record and app list being shown, an unknown app id, no network, a tap on an app row
 * and a tap on the rating row. Each test calls settle so the server's replies reach the views
 * before the checks run.
 */
package com.galdatro.alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatro.alphabet.activity.AboutUsActivity;
import com.galdatro.alphabet.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutUsTest extends AppTestBase {

    /** Opens About us from the main screen's button and waits for the server's answer. */
    private AboutUsActivity openAboutUs() throws InterruptedException {
        // The main screen is started and settled first, so its own server calls have finished
        // before About us loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.button_about_us).performClick();
        // Robolectric records started activities instead of launching them, so the test fetches
        // the intent the click recorded and builds the next activity from it by hand.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return about;
    }

    private static String text(AboutUsActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheServersRecordAndApps() throws Exception {
        AboutUsActivity about = openAboutUs();
        assertEquals("Galdatro", text(about, R.id.idTvTitle));
        assertEquals("We make small learning apps for children.", text(about, R.id.idTvDesc));
        ViewGroup apps = about.findViewById(R.id.idRvAppList);
        // The list is read as a plain ViewGroup. Its child count equals the number of rows bound,
        // which is one per app in the default data, three here.
        assertEquals(3, apps.getChildCount());
        assertEquals("Numbers", ((TextView) apps.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.idTvSendFeedback).getVisibility());
        // The latest dialog must be closed, which shows the progress dialog was dismissed once the
        // answer arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownAppToastsTheServersMessageAndHidesTheSection() throws Exception {
        // With no apps in the data, the server answers every call with Unknown app: followed by
        // the id.
        serve("{\"apps\": {}}");
        AboutUsActivity about = openAboutUs();
        assertEquals("Unknown app: alphabet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, about.findViewById(R.id.idLLAbout).getVisibility());
    }

    @Test
    public void offlineToastsAndAsksNothing() throws Exception {
        // Removing the active network should stop the screen from calling at all, so the toast and
        // the hidden rating row are all the test can see.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        settle();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, about.findViewById(R.id.idTvRating).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappedAppOpensItsStoreLinkOrLaunchesIfInstalled() throws Exception {
        AboutUsActivity about = openAboutUs();
        ViewGroup apps = about.findViewById(R.id.idRvAppList);
        // The first row's app is not installed, so the tap opens its store link.
        apps.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.galdatro.numbers",
                shadowOf(about).getNextStartedActivity().getDataString());

        // Installing the package and registering a launcher activity for it makes the second row's
        // tap start that app instead of its store page.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.galdatro.colours";
        shadowOf(about.getPackageManager()).installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.galdatro.colours";
        launcher.activityInfo.name = "com.galdatro.colours.Main";
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.galdatro.colours");
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(launch, launcher);
        apps.getChildAt(1).performClick();
        assertEquals("com.galdatro.colours.Main", shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingRowOpensThisAppsStorePage() throws Exception {
        AboutUsActivity about = openAboutUs();
        about.findViewById(R.id.idTvRating).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.galdatro.alphabet",
                shadowOf(about).getNextStartedActivity().getDataString());
    }
}
