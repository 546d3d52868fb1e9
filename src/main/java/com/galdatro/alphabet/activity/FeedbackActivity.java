/*
 * Collects a name and a feedback message and posts them with the app id through ApiClient.
 * onCreate wires the views and the submit listener. A tap checks the message, then setFeedback
 * checks connectivity and shows a progress dialog. The Retrofit callback dismisses that dialog and
 * either shows a success dialog that closes the screen or toasts the server's message.
 */
package com.galdatro.alphabet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.quarador.android.widget.iosdialog.IOSDialog;
import com.galdatro.alphabet.Alphabet;
import com.galdatro.alphabet.R;
import com.galdatro.alphabet.common.Constants;
import com.galdatro.alphabet.common.Utils;
import com.galdatro.alphabet.manager.connectionManager;
import com.galdatro.alphabet.model.FeedbackResModel;
import com.galdatro.alphabet.retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends Activity {

    EditText et_feedback;
    Button btn_submit;
    EditText et_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        //setMobAd
        AdView mAdView = findViewById(R.id.adView);
        Alphabet.setMobAd(mAdView,FeedbackActivity.this);

        // Must run before btnEventListner, which dereferences btn_submit; in the other order,
        // setting the listener would throw a NullPointerException.
        loadUiElements();

        btnEventListner();
    }

    private void btnEventListner() {
        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strMessage = et_feedback.getText().toString();

                String strName = et_Name.getText().toString();

                // Both tests are true only for an empty string, so a message of only spaces counts
                // as entered and is sent; the name is not checked at all.
                if (strMessage.equalsIgnoreCase("") && strMessage.length()==0)
                {
                    Toast.makeText(FeedbackActivity.this, "Please enter any message", Toast.LENGTH_SHORT).show();
                    et_feedback.requestFocus();
                } else
                {
                    // Post feedback to the server
                    setFeedback(strName,strMessage);

                }
            }
        });
    }

    private void loadUiElements() {
        et_Name = findViewById(R.id.et_Name);
        et_feedback = findViewById(R.id.et_feedback);
        btn_submit = findViewById(R.id.btn_submit);
    }


    private void setFeedback(String name, String message)
    {

        if (connectionManager.checkInternetConnection(this))
        {
            // The dialog is not cancelable and both callback paths dismiss it, so it stays up
            // until the call ends either way.
            Utils.showProgressDialog(FeedbackActivity.this,"Please Wait...",false);

            ApiClient.setFeedback(Constants.AppId, name, message, new Callback<FeedbackResModel>() {
                @Override
                public void onResponse(Call<FeedbackResModel> call, Response<FeedbackResModel> response) {
                    Utils.dismissProgressDialog();

                    // A non-2xx response only removes the progress dialog; nothing is shown to the
                    // user.
                    if (response.isSuccessful())
                    {
                        FeedbackResModel feedbackResModel = response.body();

                        String status = feedbackResModel.getStatus();

                        String serverMessage = feedbackResModel.getMessage();

                        // Status "1" is the success code; any other status is toasted with the
                        // server's text. Appending "" turns a null message into the text "null".
                        if (status.equalsIgnoreCase("1")) {
                            getSuccessDialog(serverMessage + "");
                            // Fields are cleared only after success, so a rejected send keeps what
                            // the user typed.
                            et_feedback.getText().clear();
                            et_Name.getText().clear();
                        } else {
                            Toast.makeText(FeedbackActivity.this, serverMessage + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FeedbackResModel> call, Throwable t) {
                    // Network failures are only logged; the user just sees the progress dialog
                    // disappear.
                    Utils.dismissProgressDialog();
                    Log.e("Feedback-", "Feedback error--" + t.getMessage());
                }
            });
        }
        else
        {
            Toast.makeText(FeedbackActivity.this,"Please check your internet connection",Toast.LENGTH_SHORT).show();
        }
    }


    public void getSuccessDialog(String msg)
    {
        new IOSDialog.Builder(FeedbackActivity.this)
                .setTitle("Success")
                .setMessage(msg)
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    // This activity does not override onBackPressed, so the default behaviour
                    // finishes it and returns to the previous screen.
                    onBackPressed();
                })
                .show();
    }
}
