/*
 * Wraps the single schedule_instance object at the top of a JSON response so Gson can map it into
 * a generated ScheduleInstance.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleInstanceResponse {

    /**
     * Null if the response has no schedule_instance key.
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
