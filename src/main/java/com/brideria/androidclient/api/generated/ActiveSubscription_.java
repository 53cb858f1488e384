/*
 * Carries the same subscription keys as ActiveSubscription and maps them the same way, but parses
 * the nested plan into Plan____, whose lessons list holds Lesson____ items. Gson fills the fields
 * after calling the no-argument constructor, and the accessors read and write them directly. Every
 * value is therefore exactly what the reply held, or null where a key was missing. Unknown keys
 * are ignored, so extra fields in a reply do not break parsing.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveSubscription_ {

    /**
     * Kept as the text received. Comparing or ordering these dates needs the caller to parse them
     * first.
     */
    @SerializedName("start_on")
    @Expose
    private String startOn;
    @SerializedName("end_on")
    @Expose
    private String endOn;
    /**
     * classesLimit, classesPerWeek and planId are boxed, so each may be null. Check for null
     * before arithmetic, because unboxing null throws NullPointerException.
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
     * period_availability and availability_for_week are copied through untouched. No method here
     * recomputes them when classesLimit or classesPerWeek change.
     */
    @SerializedName("period_availability")
    @Expose
    private Integer periodAvailability;
    @SerializedName("availability_for_week")
    @Expose
    private Integer availabilityForWeek;
    /**
     * Replacing plan through setPlan does not update planId, and setting planId does not update
     * plan.
     */
    @SerializedName("plan")
    @Expose
    private Plan____ plan;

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
    public Plan____ getPlan() {
        // Returns the stored Plan____ object itself, so changes made through it are seen by
        // anything else holding this subscription.
        return plan;
    }

    /**
     * 
     * @param plan
     *     The plan
     */
    public void setPlan(Plan____ plan) {
        this.plan = plan;
    }

}
