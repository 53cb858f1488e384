/*
 * Gson reads a plan record from JSON into this class: duration, limits, name, price and the ids it
 * refers to. Each accessor only returns or replaces its field, with no checks or derived values.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plan {

    /**
     * A boxed Integer, so null stands for a missing key rather than 0.
     */
    @SerializedName("duration_in_months")
    @Expose
    private Integer durationInMonths;
    @SerializedName("monthly_limit")
    @Expose
    private Integer monthlyLimit;
    @Expose
    private String name;
    /**
     * A Double keeps a JSON number such as 49.9 as a binary floating-point value, which may not be
     * exact in arithmetic or formatting.
     */
    @Expose
    private Double price;
    /**
     * admin_id and establishment_id are stored as plain ids, and the related objects are not
     * loaded here.
     */
    @SerializedName("admin_id")
    @Expose
    private Integer adminId;
    /**
     * The same field exists on ActiveSubscription, and nothing ties the two values together.
     */
    @SerializedName("classes_per_week")
    @Expose
    private Integer classesPerWeek;
    @SerializedName("establishment_id")
    @Expose
    private Integer establishmentId;
    /**
     * Filled from the key id, and null if the JSON lacks it.
     */
    @Expose
    private Integer id;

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

}
