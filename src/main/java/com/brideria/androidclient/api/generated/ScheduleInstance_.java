/*
 * Gson reads a schedule instance entry into this class, with the same core fields as the generated
 * ScheduleInstance plus date, subscription state and a typed trainer. Each field is filled from
 * its @SerializedName key. The accessors only read or replace the stored value, with no validation
 * or conversion. Nested values use Athlete_, Lesson_____, Schedule_ and Trainer_, while
 * subscription_id and wod stay untyped.
 */
package com.brideria.androidclient.api.generated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScheduleInstance_ {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * date and datetime are two separate keys, both kept as raw strings. Nothing here parses
     * either one or keeps them consistent.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A boxed Boolean has three possible states: true, false, or null when the key is missing.
     */
    @SerializedName("is_subscribed")
    @Expose
    private Boolean isSubscribed;
    @SerializedName("subscribed_count")
    @Expose
    private Integer subscribedCount;
    /**
     * Because this is typed Object, Gson stores whatever JSON value arrives, for example a Double
     * for a number, or null. Callers must check the type before casting.
     */
    @SerializedName("subscription_id")
    @Expose
    private Object subscriptionId;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("cancelled")
    @Expose
    private Boolean cancelled;
    /**
     * Defaults to an empty list, so a missing athletes key still gives a list to iterate. An
     * explicit JSON null overwrites it with null.
     */
    @SerializedName("athletes")
    @Expose
    private List<Athlete_> athletes = new ArrayList<Athlete_>();
    @SerializedName("wod")
    @Expose
    private Object wod;
    /**
     * Nested lesson, null when the key is absent.
     */
    @SerializedName("lesson")
    @Expose
    private Lesson_____ lesson;
    @SerializedName("schedule")
    @Expose
    private Schedule_ schedule;
    /**
     * Unlike in the generated ScheduleInstance, the trainer here is typed, so Gson maps its fields
     * into Trainer_.
     */
    @SerializedName("trainer")
    @Expose
    private Trainer_ trainer;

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
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The isSubscribed
     */
    public Boolean getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * 
     * @param isSubscribed
     *     The is_subscribed
     */
    public void setIsSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * 
     * @return
     *     The subscribedCount
     */
    public Integer getSubscribedCount() {
        return subscribedCount;
    }

    /**
     * 
     * @param subscribedCount
     *     The subscribed_count
     */
    public void setSubscribedCount(Integer subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    /**
     * 
     * @return
     *     The subscriptionId
     */
    public Object getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * 
     * @param subscriptionId
     *     The subscription_id
     */
    public void setSubscriptionId(Object subscriptionId) {
        this.subscriptionId = subscriptionId;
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
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Athlete_> getAthletes() {
        return athletes;
    }

    /**
     * Keeps the caller's list by reference, so passing null makes getAthletes return null.
     */
    public void setAthletes(List<Athlete_> athletes) {
        this.athletes = athletes;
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
    public Lesson_____ getLesson() {
        return lesson;
    }

    /**
     * 
     * @param lesson
     *     The lesson
     */
    public void setLesson(Lesson_____ lesson) {
        this.lesson = lesson;
    }

    /**
     * 
     * @return
     *     The schedule
     */
    public Schedule_ getSchedule() {
        return schedule;
    }

    /**
     * 
     * @param schedule
     *     The schedule
     */
    public void setSchedule(Schedule_ schedule) {
        this.schedule = schedule;
    }

    /**
     * 
     * @return
     *     The trainer
     */
    public Trainer_ getTrainer() {
        return trainer;
    }

    /**
     * 
     * @param trainer
     *     The trainer
     */
    public void setTrainer(Trainer_ trainer) {
        this.trainer = trainer;
    }

}
