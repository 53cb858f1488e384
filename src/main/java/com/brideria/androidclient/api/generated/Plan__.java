/*
 * Maps a plan object that carries only identifiers, limits, name and price, and is the element
 * type of the list in the generated PlanResponse. Gson ignores keys it has no field for, so
 * lessons, grace_period, active, plan_type or classes_per_day in a reply are dropped when parsed
 * into this class. The accessors only get and set fields, with no checks.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plan__ {

    /**
     * Every field is boxed, so an absent key leaves it null instead of 0. Unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("admin_id")
    @Expose
    private Integer adminId;
    @SerializedName("classes_per_week")
    @Expose
    private Integer classesPerWeek;
    /**
     * durationInMonths, monthlyLimit and classesPerWeek are stored separately and never combined
     * here. A 3-month plan with monthlyLimit 8 has no stored total of 24.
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
     * A JSON price of 50 arrives as 50.0. Because it is a Double it carries binary rounding, so
     * adding prices of 0.1 and 0.2 gives 0.30000000000000004.
     */
    @SerializedName("price")
    @Expose
    private Double price;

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

}
