/*
 * Shows a bundled HTML page full-screen without a title bar by reading one asset into memory and
 * loading it into a WebView.
 */
package com.galdatro.alphabet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.galdatro.alphabet.R;

import java.io.IOException;
import java.io.InputStream;

public class AboutActivity extends Activity {
    String summary = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        WebView webView = new WebView(AboutActivity.this);
        // The WebView replaces the inflated about layout as the whole content view.
        setContentView(webView);
        try {
            InputStream is = getAssets().open("index.html");
            int size = is.available();
            byte[] buffer = new byte[size];
            // The buffer is sized from available() and filled by one read; new String then decodes
            // those bytes with the platform default charset before loadData.
            is.read(buffer);

            is.close();

            webView.loadData(new String(buffer), "text/html", "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
