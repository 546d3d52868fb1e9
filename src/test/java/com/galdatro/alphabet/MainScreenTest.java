/*
 * Checks the main screen's three buttons, the saved push token and the test-device list. It also
 * steps through capital and small letters and covers the back-key quit dialog, the about page and
 * the full-screen ad. Started activities are followed by hand from their recorded intents, because
 * Robolectric only records them.
 */
package com.galdatro.alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galdatro.alphabet.activity.AboutActivity;
import com.galdatro.alphabet.activity.CapitalAlphabet_Activity;
import com.galdatro.alphabet.activity.MainActivity;
import com.galdatro.alphabet.activity.SmallAlphabet_Activity;
import com.galdatro.alphabet.common.Constants;
import com.galdatro.alphabet.common.SharedPrefManager;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestBase {

    @Test
    public void startShowsTheButtonsAndSavesThePushToken() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Capital", ((Button) main.findViewById(R.id.button_capital)).getText().toString());
        assertEquals("Small", ((Button) main.findViewById(R.id.button_small)).getText().toString());
        assertEquals("About us", ((Button) main.findViewById(R.id.button_about_us)).getText().toString());
        assertNotNull(SharedPrefManager.getInstance(main).getStringPref("push_token"));
        // TestDeviceId6 appearing in the ads request configuration shows the test device ids were
        // registered when the screen started.
        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().contains(Constants.TestDeviceId6));
    }

    @Test
    public void capitalLettersStepWithNextAndPrevious() {
        stepLetters(R.id.button_capital, CapitalAlphabet_Activity.class, "A", "B", "Z");
    }

    @Test
    public void smallLettersStepWithNextAndPrevious() {
        stepLetters(R.id.button_small, SmallAlphabet_Activity.class, "a", "b", "z");
    }

    /**
     * One helper serves both letter screens, because SmallAlphabet_Activity inherits Next and
     * Previous and changes only its first letter.
     */
    private void stepLetters(int button, Class<? extends CapitalAlphabet_Activity> screen, String first, String next, String last) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        CapitalAlphabet_Activity letters = Robolectric.buildActivity(screen, started).setup().get();
        TextView letter = letters.findViewById(R.id.tvLetter);
        assertEquals(first, letter.getText().toString());
        // Next moves index 0 to 1, so A becomes B.
        letters.findViewById(R.id.btnNext).performClick();
        assertEquals(next, letter.getText().toString());
        // Each Previous adds 25, so (1+25)%26 gives 0 and then (0+25)%26 gives 25. The last letter
        // shows, which covers the wrap past the start.
        letters.findViewById(R.id.btnPrevious).performClick();
        letters.findViewById(R.id.btnPrevious).performClick();
        assertEquals(last, letter.getText().toString());
    }

    @Test
    public void backAsksBeforeQuittingAndOffersTheRating() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure You Want To Quit?", shadowOf(quit).getMessage().toString());
        // The negative button is the rating choice: it opens this app's market page instead of
        // closing.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("market://details?id=com.galdatro.alphabet", shadowOf(main).getNextStartedActivity().getDataString());
        // The same dialog object is reused, so quitting is checked after rating without reopening
        // the dialog.
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutPageShowsIndexHtml() {
        // The intent names AboutActivity directly. The test then takes the first child of the
        // content view as the WebView and checks the HTML it loaded.
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AboutActivity.class.getName()));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h1>Alphabet</h1>"));
    }

    @Test
    public void interstitialLoadsAndShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ViewFullAds is a static method on Alphabet, and it keeps the ad in the static field read
        // below.
        Alphabet.ViewFullAds(main);
        idle();
        // After idle, the latest dialog being shown is taken as the sign that the ad appeared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(Alphabet.interstitialAd);
    }
}
