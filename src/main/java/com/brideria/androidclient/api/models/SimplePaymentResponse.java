package com.brideria.androidclient.api.models;

/**
 * Answer of the call that registers a payment; the app only checks that one came.
 */
public class SimplePaymentResponse {
}
