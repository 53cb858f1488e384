/*
 * Maps a complete plan object from JSON, with the same keys as Plan but with lessons parsed as
 * Lesson___ items. Gson creates it through the no-argument constructor, so the initialisers run
 * first, and then writes only the fields whose keys appear. The accessors get and set those fields
 * directly, without validation. A missing key therefore leaves the default: null for each scalar
 * and an empty list for lessons.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Plan___ {

    /**
     * adminId, establishmentId and id are stored as received. No method here relates them to each
     * other or to other objects.
     */
    @SerializedName("admin_id")
    @Expose
    private Integer adminId;
    @SerializedName("classes_per_week")
    @Expose
    private Integer classesPerWeek;
    /**
     * The limits are independent boxed Integers. They are null when absent, and a fractional value
     * such as 4.5 makes the parse fail.
     */
    @SerializedName("duration_in_months")
    @Expose
    private Integer durationInMonths;
    @SerializedName("establishment_id")
    @Expose
    private Integer establishmentId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("monthly_limit")
    @Expose
    private Integer monthlyLimit;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * price keeps the server's number as a Double, so 50 arrives as 50.0 and sums carry binary
     * rounding.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * The empty list is the value when the reply has no lessons key. A JSON null replaces it with
     * null, so callers iterating it must still check.
     */
    @SerializedName("lessons")
    @Expose
    private List<Lesson___> lessons = new ArrayList<Lesson___>();
    /**
     * gracePeriod and active are Boolean objects: null means the key was missing, which is
     * distinct from false.
     */
    @SerializedName("grace_period")
    @Expose
    private Boolean gracePeriod;
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * Gson chooses the runtime type from the JSON value: a String for text, a Double for a number
     * (1 becomes 1.0), a Boolean, a Map for an object or a List for an array.
     */
    @SerializedName("plan_type")
    @Expose
    private Object planType;
    @SerializedName("classes_per_day")
    @Expose
    private Integer classesPerDay;

    /**
     * 
     * @return
     *     The adminId
     */
    public Integer getAdminId() {
        return adminId;
    }

    /**
     * 
     * @param adminId
     *     The admin_id
     */
    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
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
     *     The durationInMonths
     */
    public Integer getDurationInMonths() {
        return durationInMonths;
    }

    /**
     * 
     * @param durationInMonths
     *     The duration_in_months
     */
    public void setDurationInMonths(Integer durationInMonths) {
        this.durationInMonths = durationInMonths;
    }

    /**
     * 
     * @return
     *     The establishmentId
     */
    public Integer getEstablishmentId() {
        return establishmentId;
    }

    /**
     * 
     * @param establishmentId
     *     The establishment_id
     */
    public void setEstablishmentId(Integer establishmentId) {
        this.establishmentId = establishmentId;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The monthlyLimit
     */
    public Integer getMonthlyLimit() {
        return monthlyLimit;
    }

    /**
     * 
     * @param monthlyLimit
     *     The monthly_limit
     */
    public void setMonthlyLimit(Integer monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Double getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The lessons
     */
    public List<Lesson___> getLessons() {
        // Hands out the live list, so callers that modify it modify this plan.
        return lessons;
    }

    /**
     * 
     * @param lessons
     *     The lessons
     */
    public void setLessons(List<Lesson___> lessons) {
        // Stores the given reference without copying, and null is accepted.
        this.lessons = lessons;
    }

    /**
     * 
     * @return
     *     The gracePeriod
     */
    public Boolean getGracePeriod() {
        return gracePeriod;
    }

    /**
     * 
     * @param gracePeriod
     *     The grace_period
     */
    public void setGracePeriod(Boolean gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    /**
     * 
     * @return
     *     The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * 
     * @param active
     *     The active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * 
     * @return
     *     The planType
     */
    public Object getPlanType() {
        return planType;
    }

    /**
     * 
     * @param planType
     *     The plan_type
     */
    public void setPlanType(Object planType) {
        this.planType = planType;
    }

    /**
     * 
     * @return
     *     The classesPerDay
     */
    public Integer getClassesPerDay() {
        return classesPerDay;
    }

    /**
     * 
     * @param classesPerDay
     *     The classes_per_day
     */
    public void setClassesPerDay(Integer classesPerDay) {
        this.classesPerDay = classesPerDay;
    }

}
