/*
 * Gson fills this list of ScheduleInstance objects. Because it starts empty, a body lacking the
 * key leaves an empty list rather than null.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for the "schedule_instances" array.
 */
public class SubscribedResponse {

    @SerializedName("schedule_instances")
    @Expose
    private List<ScheduleInstance> scheduleInstances = new ArrayList<ScheduleInstance>();

    public List<ScheduleInstance> getScheduleInstances() {
        return scheduleInstances;
    }

}
