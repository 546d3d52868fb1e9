/*
 * Holds one about-us record: a title, a description and a list of apps, each with a name, a
 * package name and a store link.
 */
package com.galdatro.alphabet.model;

import java.util.ArrayList;

public class MoreAppsModel {
    private String title;
    private String description;
    private ArrayList<MoreAppsDetailsModel> apps;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, which is null if the field was never set.
     */
    public ArrayList<MoreAppsDetailsModel> getMoreAppsDetailsModelArrayList() {
        return apps;
    }

    public static class MoreAppsDetailsModel {
        private String name;
        private String packageName;
        private String playStoreLink;

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPlayStoreLink() {
            return playStoreLink;
        }
    }
}
