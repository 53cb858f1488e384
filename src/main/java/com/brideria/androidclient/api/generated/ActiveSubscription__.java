/*
 * Maps a subscription record with fewer keys than ActiveSubscription. It has no
 * period_availability or availability_for_week fields, so Gson discards those keys when a reply
 * contains them, and it parses the nested plan into Plan______. The accessors read and write the
 * fields directly, with no validation.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubscription__ {

    /**
     * The dates stay as the JSON strings, and nothing here parses them.
     */
    @SerializedName("start_on")
    @Expose
    private String startOn;
    @SerializedName("end_on")
    @Expose
    private String endOn;
    /**
     * The boxed counts are null when the key is absent or null in the reply, and unboxing them
     * then throws NullPointerException.
     */
    @SerializedName("classes_limit")
    @Expose
    private Integer classesLimit;
    @SerializedName("classes_per_week")
    @Expose
    private Integer classesPerWeek;
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    /**
     * plan and planId are independent fields, so nothing keeps them in step.
     */
    @SerializedName("plan")
    @Expose
    private Plan______ plan;

    /**
     * 
     * @return
     *     The startOn
     */
    public String getStartOn() {
        return startOn;
    }

    /**
     * 
     * @param startOn
     *     The start_on
     */
    public void setStartOn(String startOn) {
        this.startOn = startOn;
    }

    /**
     * 
     * @return
     *     The endOn
     */
    public String getEndOn() {
        return endOn;
    }

    /**
     * 
     * @param endOn
     *     The end_on
     */
    public void setEndOn(String endOn) {
        this.endOn = endOn;
    }

    /**
     * 
     * @return
     *     The classesLimit
     */
    public Integer getClassesLimit() {
        return classesLimit;
    }

    /**
     * 
     * @param classesLimit
     *     The classes_limit
     */
    public void setClassesLimit(Integer classesLimit) {
        this.classesLimit = classesLimit;
    }

    /**
     * 
     * @return
     *     The classesPerWeek
     */
    public Integer getClassesPerWeek() {
        return classesPerWeek;
    }

    /**
     * 
     * @param classesPerWeek
     *     The classes_per_week
     */
    public void setClassesPerWeek(Integer classesPerWeek) {
        this.classesPerWeek = classesPerWeek;
    }

    /**
     * 
     * @return
     *     The planId
     */
    public Integer getPlanId() {
        return planId;
    }

    /**
     * 
     * @param planId
     *     The plan_id
     */
    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    /**
     * 
     * @return
     *     The plan
     */
    public Plan______ getPlan() {
        return plan;
    }

    /**
     * 
     * @param plan
     *     The plan
     */
    public void setPlan(Plan______ plan) {
        this.plan = plan;
    }

}
