/*
 * Wraps the schedule_instance object at the top of a JSON response so Gson maps it into the models
 * ScheduleInstance, which adds parsing and display helpers.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleInstanceResponse {

    /**
     * Null when the key is missing.
     */
    @SerializedName("schedule_instance")
    @Expose
    private ScheduleInstance scheduleInstance;

    /**
     * 
     * @return
     *     The scheduleInstance
     */
    public ScheduleInstance getScheduleInstance() {
        return scheduleInstance;
    }

    /**
     * 
     * @param scheduleInstance
     *     The schedule_instance
     */
    public void setScheduleInstance(ScheduleInstance scheduleInstance) {
        this.scheduleInstance = scheduleInstance;
    }

}
