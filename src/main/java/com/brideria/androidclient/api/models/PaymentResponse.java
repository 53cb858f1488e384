/*
 * Gson wrapper whose payments list starts empty, so a body lacking the "payments" key yields an
 * empty list rather than null.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for the "payments" array.
 */
public class PaymentResponse {

    @SerializedName("payments")
    @Expose
    private List<Payment> payments = new ArrayList<Payment>();

    public List<Payment> getPayments() {
        return payments;
    }

}
