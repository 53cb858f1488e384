/*
 * Gson model of a schedule holding only its user limit, read from "users_limit".
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule {

    @SerializedName("users_limit")
    @Expose
    private Integer usersLimit;

    public Integer getUsersLimit() {
        return usersLimit;
    }

}
