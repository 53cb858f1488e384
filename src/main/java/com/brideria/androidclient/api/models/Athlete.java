/*
 * Gson model holding only an athlete's username, read from the JSON "username" key.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Athlete {

    @SerializedName("username")
    @Expose
    private String username;

    public String getUsername() {
        return username;
    }

}
