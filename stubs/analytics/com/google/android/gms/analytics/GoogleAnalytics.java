/*
 * Stand-in for Google Play services' analytics entry point, which no registry here serves. It
 * hands out Trackers that send nothing anywhere (see Tracker).
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * @param configResId the tracker's configuration, an xml resource; the stand-in reads none of it
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
