/*
 * Wraps the payment object of a JSON response so Gson maps it into Payment_. getPayment returns
 * null when the key is missing.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimplePaymentResponse {

    @SerializedName("payment")
    @Expose
    private Payment_ payment;

    /**
     * 
     * @return
     *     The payment
     */
    public Payment_ getPayment() {
        return payment;
    }

    /**
     * 
     * @param payment
     *     The payment
     */
    public void setPayment(Payment_ payment) {
        this.payment = payment;
    }

}
