/*
 * Holds the version-check reply, which is a success flag and a list of VersionResModel records;
 * SharedPrefManager copies the strings of the first record into preferences.
 */
package com.galdatro.alphabet.model;

import java.util.ArrayList;

public class VersionCheckResModelList {
    /**
     * success is text, not a boolean.
     */
    private String success;
    private ArrayList<VersionResModel> data;

    public String getSuccess() {
        return success;
    }

    public ArrayList<VersionResModel> getData() {
        return data;
    }

    /**
     * Every field is a String, version and action included, and no getter converts or checks its
     * value.
     */
    public static class VersionResModel {
        private String app_id;
        private String current_version;
        private String update_text;
        private String action;
        private String banner_ad;
        private String full_screen_ad;

        public String getApp_id() {
            return app_id;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public String getUpdate_text() {
            return update_text;
        }

        public String getAction() {
            return action;
        }

        public String getBanner_ad() {
            return banner_ad;
        }

        public String getFull_screen_ad() {
            return full_screen_ad;
        }
    }
}
