/*
 * Wraps the plans array of a JSON reply as a list of Plan__. The list starts empty, so a reply
 * without a plans key gives an empty list, while "plans": null gives null.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlanResponse {

    @SerializedName("plans")
    @Expose
    private List<Plan__> plans = new ArrayList<Plan__>();

    /**
     * 
     * @return
     *     The plans
     */
    public List<Plan__> getPlans() {
        return plans;
    }

    /**
     * 
     * @param plans
     *     The plans
     */
    public void setPlans(List<Plan__> plans) {
        this.plans = plans;
    }

}
