/*
 * Checks the update dialog the main screen shows after its version check. A newer version is
 * offered until the user ticks don't show, a forced update hides the ways out and opens the store,
 * and an equal version shows nothing. Each launch rewrites the version and action in the default
 * data before the server starts.
 */
package com.galdatro.alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galdatro.alphabet.activity.MainActivity;
import com.galdatro.alphabet.common.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpdateCheckTest extends AppTestBase {

    private MainActivity main;

    /** Launches the main screen against a server offering this version and action; returns the dialog shown, if any. */
    private Dialog launchWith(String version, String action) throws Exception {
        // The replace calls must match the data file's exact text, version 4 and action 0. If the
        // spacing differs, nothing is replaced and the defaults are served.
        serve(data("stubs/api-data.json").replace("\"current_version\": \"4\"", "\"current_version\": \"" + version + "\"")
                .replace("\"action\": \"0\"", "\"action\": \"" + action + "\""));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsOfferedUntilTheUserSaysDontShow() throws Exception {
        Dialog dialog = launchWith("5", "0");
        assertEquals("A new version of Alphabet is ready.", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        ((CheckBox) dialog.findViewById(R.id.cbCancelDialog)).setChecked(true);
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Ticking the box and cancelling stores the offered version, 5, under dontShowVersion.
        assertEquals("5", SharedPrefManager.getInstance(dialog.getContext()).getStringPref("dontShowVersion"));

        // After the reset, a null from the next launch means no dialog was shown at all, rather
        // than the old dialog being returned again.
        ShadowDialog.reset();
        assertNull(launchWith("5", "0"));
    }

    @Test
    public void forcedUpdateHidesCancelAndUpdateOpensTheStore() throws Exception {
        Dialog dialog = launchWith("5", "1");
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.cbCancelDialog).getVisibility());
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.galdatro.alphabet",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionNotAboveTheInstalledOneShowsNothing() throws Exception {
        assertNull(launchWith("4", "0"));
    }
}
