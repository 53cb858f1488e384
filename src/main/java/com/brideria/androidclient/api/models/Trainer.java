/*
 * Gson model holding only a trainer's name, read from the JSON "name" key.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trainer {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
