/*
 * Gson model of a user's active subscriptions, read from "active_subscriptions". The list starts
 * empty, so an absent key gives an empty list, not null.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User {

    @SerializedName("active_subscriptions")
    @Expose
    private List<ActiveSubscription> activeSubscriptions = new ArrayList<ActiveSubscription>();

    public List<ActiveSubscription> getActiveSubscriptions() {
        return activeSubscriptions;
    }

}
