/*
 * Maps a JSON response whose schedule_instances array Gson turns into a list of ScheduleInstance_
 * entries.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscribedResponse {

    /**
     * Starts empty, so a response without the key still yields a list. An explicit JSON null
     * replaces it with null.
     */
    @SerializedName("schedule_instances")
    @Expose
    private List<ScheduleInstance_> scheduleInstances = new ArrayList<ScheduleInstance_>();

    /**
     * 
     * @return
     *     The scheduleInstances
     */
    public List<ScheduleInstance_> getScheduleInstances() {
        return scheduleInstances;
    }

    /**
     * 
     * @param scheduleInstances
     *     The schedule_instances
     */
    public void setScheduleInstances(List<ScheduleInstance_> scheduleInstances) {
        this.scheduleInstances = scheduleInstances;
    }

}
