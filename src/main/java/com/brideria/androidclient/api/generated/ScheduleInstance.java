/*
 * Gson fills this class with one schedule instance from JSON, taking each field from the key named
 * in its @SerializedName. The getters and setters only read or replace those fields, with no
 * checks or conversion. Nested objects arrive as Athlete, Lesson_ and Schedule values. The
 * trainer, wod and each guests entry are typed Object, so their shape is whatever Gson builds for
 * untyped JSON.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScheduleInstance {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("cancelled")
    @Expose
    private Boolean cancelled;
    /**
     * Because this is typed Object, Gson fills it with a map, list, string, number or boolean to
     * match the JSON value, so callers must check the runtime type before using it.
     */
    @SerializedName("trainer")
    @Expose
    private Object trainer;
    @SerializedName("subscriptions_count")
    @Expose
    private Integer subscriptionsCount;
    /**
     * Starts as an empty list, so a response without this key still yields a list. An explicit
     * JSON null replaces it with null.
     */
    @SerializedName("athletes")
    @Expose
    private List<Athlete> athletes = new ArrayList<Athlete>();
    /**
     * Has the same empty-list default as athletes, and each element is untyped, as with trainer.
     */
    @SerializedName("guests")
    @Expose
    private List<Object> guests = new ArrayList<Object>();
    @SerializedName("wod")
    @Expose
    private Object wod;
    @SerializedName("lesson")
    @Expose
    private Lesson_ lesson;
    /**
     * Nested object, left null when the key is absent.
     */
    @SerializedName("schedule")
    @Expose
    private Schedule schedule;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The datetime
     */
    public String getDatetime() {
        return datetime;
    }

    /**
     * 
     * @param datetime
     *     The datetime
     */
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * 
     * @return
     *     The cancelled
     */
    public Boolean getCancelled() {
        return cancelled;
    }

    /**
     * 
     * @param cancelled
     *     The cancelled
     */
    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * 
     * @return
     *     The trainer
     */
    public Object getTrainer() {
        return trainer;
    }

    /**
     * 
     * @param trainer
     *     The trainer
     */
    public void setTrainer(Object trainer) {
        this.trainer = trainer;
    }

    /**
     * 
     * @return
     *     The subscriptionsCount
     */
    public Integer getSubscriptionsCount() {
        return subscriptionsCount;
    }

    /**
     * 
     * @param subscriptionsCount
     *     The subscriptions_count
     */
    public void setSubscriptionsCount(Integer subscriptionsCount) {
        this.subscriptionsCount = subscriptionsCount;
    }

    /**
     * 
     * @return
     *     The athletes
     */
    public List<Athlete> getAthletes() {
        return athletes;
    }

    /**
     * 
     * @param athletes
     *     The athletes
     */
    public void setAthletes(List<Athlete> athletes) {
        // Stores the given list itself, so later changes made by the caller show through
        // getAthletes.
        this.athletes = athletes;
    }

    /**
     * 
     * @return
     *     The guests
     */
    public List<Object> getGuests() {
        return guests;
    }

    /**
     * 
     * @param guests
     *     The guests
     */
    public void setGuests(List<Object> guests) {
        this.guests = guests;
    }

    /**
     * 
     * @return
     *     The wod
     */
    public Object getWod() {
        return wod;
    }

    /**
     * 
     * @param wod
     *     The wod
     */
    public void setWod(Object wod) {
        this.wod = wod;
    }

    /**
     * 
     * @return
     *     The lesson
     */
    public Lesson_ getLesson() {
        return lesson;
    }

    /**
     * 
     * @param lesson
     *     The lesson
     */
    public void setLesson(Lesson_ lesson) {
        this.lesson = lesson;
    }

    /**
     * 
     * @return
     *     The schedule
     */
    public Schedule getSchedule() {
        return schedule;
    }

    /**
     * 
     * @param schedule
     *     The schedule
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

}
