/*
 * Holds the about-us reply: a status, a message, a url and a list of MoreAppsModel records kept in
 * the field named data.
 */
package com.galdatro.alphabet.model;

import java.util.ArrayList;

public class MoreAppsResModel {
    private String status;
    private String message;
    private String url;
    private ArrayList<MoreAppsModel> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<MoreAppsModel> getMoreAppsModelsList() {
        return data;
    }
}
