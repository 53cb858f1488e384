/*
 * Groups scheduled classes under one day label. The list starts empty, and callers fill it through
 * the same list object that getClasses returns.
 */
package com.brideria.androidclient;

import com.brideria.androidclient.api.models.ScheduleInstance;

import java.util.ArrayList;
import java.util.List;

public class DailyClassesGroup {

    private final List<ScheduleInstance> classes = new ArrayList<ScheduleInstance>();
    private String day;

    public DailyClassesGroup(String day) {
        this.day = day;
    }

    public List<ScheduleInstance> getClasses() {
        return classes;
    }

    public String getDay() {
        return day;
    }

}
