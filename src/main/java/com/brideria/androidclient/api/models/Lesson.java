/*
 * Gson model of a lesson's name and duration. Both are object types, so keys missing from the JSON
 * leave them null.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lesson {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * In minutes.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;

    public String getName() {
        return name;
    }

    public Integer getDuration() {
        return duration;
    }

}
