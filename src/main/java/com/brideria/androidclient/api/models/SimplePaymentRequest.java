/*
 * Write-only Gson body for registering a payment. Callers fill each field through its setter, and
 * Gson sends the fields under their snake-case JSON keys such as "payment_type" and "plan_id".
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that registers a payment.
 */
public class SimplePaymentRequest {

    /**
     * The amount is a Double, so an amount of 25 is sent as the JSON number 25.0.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("confirmation")
    @Expose
    private String confirmation;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    /**
     * Unlike planId, the establishment id is a String, so it is sent as a JSON string rather than
     * a number.
     */
    @SerializedName("establishment_id")
    @Expose
    private String establishmentId;

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setEstablishmentId(String establishmentId) {
        this.establishmentId = establishmentId;
    }

}
