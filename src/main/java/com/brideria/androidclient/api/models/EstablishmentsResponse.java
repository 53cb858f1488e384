/*
 * Gson fills this list of Establishment objects. Because it starts empty, a body without the
 * "establishments" key leaves an empty list rather than null.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for the "establishments" array.
 */
public class EstablishmentsResponse {

    @SerializedName("establishments")
    @Expose
    private List<Establishment> establishments = new ArrayList<Establishment>();

    public List<Establishment> getEstablishments() {
        return establishments;
    }

}
