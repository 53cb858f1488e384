/*
 * Gson wrapper for an establishment's plans. The list starts empty, so a missing "plans" key still
 * yields a usable list.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for the "plans" array of an establishment.
 */
public class PlanResponse {

    @SerializedName("plans")
    @Expose
    private List<Plan> plans = new ArrayList<Plan>();

    public List<Plan> getPlans() {
        return plans;
    }

}
