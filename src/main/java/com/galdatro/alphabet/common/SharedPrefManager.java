/*
 * Keeps one process-wide wrapper around the app's private preferences file. It stores plain
 * strings, plus the fields of a version-check answer under fixed keys.
 */
package com.galdatro.alphabet.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdatro.alphabet.model.VersionCheckResModelList;

import java.util.ArrayList;

public class SharedPrefManager {
    private static SharedPrefManager mInstance;
    private final Context mContext;
    private final SharedPreferences mPrefs;

    private SharedPrefManager(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences("alphabet_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        // Because it holds the application context, the static instance never holds an Activity.
        Context app = context.getApplicationContext();
        // The wrapper is rebuilt only on first use or when a different application context
        // arrives.
        if (mInstance == null || mInstance.mContext != app) {
            mInstance = new SharedPrefManager(app);
        }
        return mInstance;
    }

    public void saveStringPref(String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getStringPref already sees the new value.
        mPrefs.edit().putString(key, value).apply();
    }

    /** Null for a key never saved. */
    public String getStringPref(String key) {
        return mPrefs.getString(key, null);
    }

    /** Saves the first record of the server's version answer under the keys MainActivity reads. */
    public void saveForceUpdateModelPref(ArrayList<VersionCheckResModelList.VersionResModel> list) {
        // Only the first record is kept; an empty list throws IndexOutOfBoundsException.
        VersionCheckResModelList.VersionResModel model = list.get(0);
        saveStringPref("currentversion", model.getCurrent_version());
        saveStringPref("AppId", model.getApp_id());
        saveStringPref("updatetext", model.getUpdate_text());
        saveStringPref("action", model.getAction());
        saveStringPref("banner_ad", model.getBanner_ad());
        saveStringPref("full_screen_ad", model.getFull_screen_ad());
    }
}
