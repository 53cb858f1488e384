/*
 * Gson reads a schedule instance from JSON into this class, which adds display and ordering
 * helpers on top of the raw fields. getDateAndTime parses datetime with the per-instance sdf
 * formatter. dateDescriptionStr, toString and compareTo all build on that parse, and the first two
 * fall back to the current time when it fails. Spot counts combine subscribedCount with the
 * schedule's users limit, and index is a position that callers set through setIndex.
 */
package com.brideria.androidclient.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ScheduleInstance implements Comparable<ScheduleInstance> {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("is_subscribed")
    @Expose
    private Boolean isSubscribed;
    @SerializedName("subscribed_count")
    @Expose
    private Integer subscribedCount;
    @SerializedName("subscription_id")
    @Expose
    private Object subscriptionId;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("cancelled")
    @Expose
    private Boolean cancelled;
    @SerializedName("athletes")
    @Expose
    private List<Athlete> athletes = new ArrayList<Athlete>();
    @SerializedName("wod")
    @Expose
    private Object wod;
    @SerializedName("lesson")
    @Expose
    private Lesson lesson;
    @SerializedName("schedule")
    @Expose
    private Schedule schedule;
    @SerializedName("trainer")
    @Expose
    private Trainer trainer;
    
    /**
     * position of this instance in a list
     */
    private int index;

    /**
     * parses the datetime field
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    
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

    public List<Athlete> getAthletes() {
        return athletes;
    }

    public void setAthletes(List<Athlete> athletes) {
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
    public Lesson getLesson() {
        return lesson;
    }

    /**
     * 
     * @param lesson
     *     The lesson
     */
    public void setLesson(Lesson lesson) {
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

    /**
     * 
     * @return
     *     The trainer
     */
    public Trainer getTrainer() {
        return trainer;
    }

    /**
     * 
     * @param trainer
     *     The trainer
     */
    public void setTrainer(Trainer trainer) {
        this.trainer = trainer;
    }

    /**
     * Short description of the date and time
     * @return date and time as dd/MM/yyyy HH:mm
     */
    public String dateDescriptionStr() {
        // If parsing fails, the current time is shown instead and the error is only printed.
        Date dt = new Date();
        try {
            dt = getDateAndTime();
        } catch (Exception e) {
            System.out.print(e.toString());
            System.out.print(e.getCause());
        }
        // HH is the 24-hour clock, so an evening start prints as 18:30 after the date.
        SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return ft.format(dt);
    }

    /**
     * @return start time followed by the lesson name
     */
    @Override
    public String toString() {
        Date dt = new Date();
        try {
            // Uses the same fallback as dateDescriptionStr: a datetime that is null or fails to
            // parse leaves dt at the current time.
            dt = getDateAndTime();
        } catch (Exception e) {
            System.out.print(e.toString());
            System.out.print(e.getCause());
        }
        // hh:mma is the 12-hour clock with an AM/PM marker and no space, so 18:30 becomes 06:30PM
        // in English locales.
        SimpleDateFormat ft = new SimpleDateFormat("hh:mma");
        // Requires a non-null lesson. The result is the time, one space, then the lesson name.
        return ft.format(dt) + " " + getLesson().getName();
    }

    /**
     * Parses datetime with sdf and throws ParseException when the text does not fit the pattern.
     */
    public Date getDateAndTime() throws ParseException {
        return sdf.parse(getDatetime());
    }

    /**
     * Orders instances by start time, earliest first. If either datetime fails to parse, the pair
     * compares as 0, which means equal.
     */
    @Override
    public int compareTo(ScheduleInstance another) {
        int i = 0;
        try {
            i = getDateAndTime().compareTo(another.getDateAndTime());
        } catch (ParseException ex) {

        }
        return i;
    }

    public String getTrainerName() {
        // Returns an empty string when no trainer is set.
        String name = "";
        if ( getTrainer() != null) {
            name = getTrainer().getName();
        }
        return name;
    }
    
    public Integer getAvailableSpots() {
        // Returns 1000 when the schedule or its users limit is missing, so a class without a limit
        // still reports room.
        Integer available = 1000;
        Schedule schedule = this.getSchedule();
        if (schedule != null && schedule.getUsersLimit() != null) {
            // Example: a users limit of 20 with 15 subscribed gives 5. subscribedCount must be
            // non-null here, and more subscribers than the limit gives a negative result.
            available = getSchedule().getUsersLimit() - getSubscribedCount();
        }
        return available;
    }
    
    public String getSpots() {
        // Formats subscribed over limit, so 15 subscribed with a limit of 20 gives 15/20. With no
        // limit set it gives 15/0, because getUsersLimit falls back to 0. subscribedCount must be
        // non-null.
        return this.getSubscribedCount().toString() + "/" + this.getUsersLimit().toString();
    }

    public Integer getUsersLimit() {
        // Unlike getAvailableSpots, a missing schedule or limit yields 0 here, not 1000.
        Integer limit = 0;
        Schedule schedule = this.getSchedule();
        if (schedule != null && schedule.getUsersLimit() != null) {
            limit = schedule.getUsersLimit();
        }
        return limit;
    }

    public String getAthletesNames() {
        Iterator<Athlete> athletesIt = this.getAthletes().iterator();
        String result = "";
        // Appends each non-null athlete's username followed by a newline, so two athletes give two
        // lines with a trailing newline. An empty list gives an empty string, and a null username
        // is appended as the text null.
        while (athletesIt.hasNext()) {
            Athlete athlete = athletesIt.next();
            if (athlete != null) {
                result += athlete.getUsername();
                result += "\n";
            }
        }
        return result;
    }
    
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
