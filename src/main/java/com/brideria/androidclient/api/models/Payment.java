/*
 * Gson model of one payment as the service returns it. It holds a Double amount, the date as an
 * unparsed string, an approval flag, a payment type and the nested establishment it belongs to.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("approved")
    @Expose
    private Boolean approved;
    /**
     * The JSON uses snake case here, so the key differs from the field name.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("establishment")
    @Expose
    private Establishment establishment;

    public Double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public Boolean getApproved() {
        return approved;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Establishment getEstablishment() {
        return establishment;
    }

}
