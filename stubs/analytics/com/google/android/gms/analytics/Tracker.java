/*
 * Stand-in for Google Play services' analytics Tracker, which no registry here serves. It sends
 * nothing anywhere: each hit is written to the device log under the tag "GAv4".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<String, String>();

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(params);
        sent.putAll(hit);
        Log.v("GAv4", "Hit: " + sent);
    }
}
