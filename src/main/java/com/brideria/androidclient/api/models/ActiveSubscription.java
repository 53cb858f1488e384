/*
 * Gson reads a subscription record from JSON into this class: date bounds, class counters and the
 * nested Plan. Each field takes its value from the snake_case key in its @SerializedName. Every
 * accessor only reads or replaces the stored value. No field is computed or checked here, so
 * callers must handle any relation between these counters and the plan's own limits.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubscription {

    /**
     * start_on and end_on are kept as the raw strings from the JSON. Nothing in this class parses
     * or compares them.
     */
    @SerializedName("start_on")
    @Expose
    private String startOn;
    @SerializedName("end_on")
    @Expose
    private String endOn;
    /**
     * The counters are boxed Integers, so each is null rather than 0 when its key is absent.
     * Unboxing one without a null check throws NullPointerException.
     */
    @SerializedName("classes_limit")
    @Expose
    private Integer classesLimit;
    /**
     * classes_per_week also appears on Plan, and the two values are stored independently.
     */
    @SerializedName("classes_per_week")
    @Expose
    private Integer classesPerWeek;
    /**
     * plan_id arrives next to the nested plan object, and nothing here checks that it matches the
     * plan's own id.
     */
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    @SerializedName("period_availability")
    @Expose
    private Integer periodAvailability;
    @SerializedName("availability_for_week")
    @Expose
    private Integer availabilityForWeek;
    /**
     * Nested Plan, mapped by Gson from the plan key, or null when the key is absent.
     */
    @SerializedName("plan")
    @Expose
    private Plan plan;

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
     *     The periodAvailability
     */
    public Integer getPeriodAvailability() {
        return periodAvailability;
    }

    /**
     * 
     * @param periodAvailability
     *     The period_availability
     */
    public void setPeriodAvailability(Integer periodAvailability) {
        this.periodAvailability = periodAvailability;
    }

    /**
     * 
     * @return
     *     The availabilityForWeek
     */
    public Integer getAvailabilityForWeek() {
        return availabilityForWeek;
    }

    /**
     * 
     * @param availabilityForWeek
     *     The availability_for_week
     */
    public void setAvailabilityForWeek(Integer availabilityForWeek) {
        this.availabilityForWeek = availabilityForWeek;
    }

    /**
     * 
     * @return
     *     The plan
     */
    public Plan getPlan() {
        return plan;
    }

    /**
     * 
     * @param plan
     *     The plan
     */
    public void setPlan(Plan plan) {
        this.plan = plan;
    }

}
