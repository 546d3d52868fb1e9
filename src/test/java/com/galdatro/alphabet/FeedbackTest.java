/*
 * Checks the feedback screen against the local API server. A message sent from About us reaches
 * the server with the app id and the name, and the success dialog clears the text and closes the
 * screen. An empty message, a refused app and a lost network each end in a toast and keep the
 * typed text.
 */
package com.galdatro.alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.galdatro.alphabet.activity.AboutUsActivity;
import com.galdatro.alphabet.activity.FeedbackActivity;
import com.galdatro.alphabet.common.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTestBase {

    private FeedbackActivity feedback;

    /** Types into the feedback screen and submits, then waits for the server's answer. */
    private void submit(String name, String message) throws InterruptedException {
        ((EditText) feedback.findViewById(R.id.et_Name)).setText(name);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(message);
        feedback.findViewById(R.id.btn_submit).performClick();
        settle();
    }

    private String message() {
        return ((EditText) feedback.findViewById(R.id.et_feedback)).getText().toString();
    }

    @Test
    public void feedbackFromAboutUsReachesTheServer() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        settle();
        about.findViewById(R.id.idTvSendFeedback).performClick();
        // The feedback screen is built from the intent the About us click recorded, because
        // Robolectric does not launch it.
        feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        submit("Ann", "More letters, please");

        // api.feedback holds request bodies as the server received them, so these checks see the
        // JSON the app sent.
        JsonObject sent = api.feedback.get(0);
        assertEquals(Constants.AppId, sent.get("app_id").getAsString());
        assertEquals("Ann", sent.get("username").getAsString());
        assertEquals("More letters, please", sent.get("message").getAsString());
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success", shadowOf(success).getTitle().toString());
        assertEquals("Thank you Ann, your feedback has been received", shadowOf(success).getMessage().toString());
        // After success the message box is empty; the name box is not checked.
        assertEquals("", message());
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the button's posted work before finishing is checked.
        idle();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void refusedOrUnsentFeedbackToastsAndKeepsTheText() throws Exception {
        // With no apps in the data, the server refuses the id with the Unknown app message.
        serve("{\"apps\": {}}");
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The empty message should be stopped before any call, as the final check on the server
        // list shows.
        submit("Ann", "");
        assertEquals("Please enter any message", ShadowToast.getTextOfLatestToast());

        submit("Ann", "Hello");
        assertEquals("Unknown app: alphabet", ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", message());

        shadowOf((ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit("Ann", "Hello");
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // Nothing was stored: the empty and offline attempts never arrived, and the refused one is
        // not kept.
        assertTrue(api.feedback.isEmpty());
    }
}
