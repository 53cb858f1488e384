/*
 * Robolectric tests of the action-bar menu, logout, the offline check made on resume and analytics
 * screen views, each starting from a signed-in schedule. Menu entries are triggered with choose by
 * item id. The result is read from the next started activity, the stored preferences or the
 * captured analytics log.
 */
package com.brideria.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 10 to 14: the action-bar menu, logging out, the offline check and screen views. */
public class MenuAndScreensTest extends StandInTestCase {

    @Test
    public void choosingAnotherEstablishmentOpensItsSchedule() {
        ScheduleActivity schedule = signedIn().get();

        choose(schedule, 5001);

        // Choosing another establishment finishes this schedule and starts a new ScheduleActivity
        // for it.
        assertTrue(schedule.isFinishing());
        ScheduleActivity riverside = follow(schedule, ScheduleActivity.class).get();
        assertEquals("Riverside Box", riverside.getSupportActionBar().getTitle());
        // its one weekly class makes a week of a single day
        ExpandableListView list = (ExpandableListView) riverside.findViewById(R.id.expandableListView);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertTrue(row(riverside, "Tabata", "0/8") != null);
        // the ninth establishment of the sub-menu
        choose(riverside, 5008);
        assertEquals("Lakeside Arena", follow(riverside, ScheduleActivity.class).get().getSupportActionBar().getTitle());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        ScheduleActivity schedule = signedIn().get();
        // items and screens are parallel arrays: the item at index i must start the screen at
        // index i.
        int[] items = {R.id.action_schedules, R.id.action_payments, R.id.action_subscriptions};
        Class<?>[] screens = {ScheduleActivity.class, PaymentsActivity.class, SubscriptionsActivity.class};

        for (int i = 0; i < items.length; i++) {
            choose(schedule, items[i]);
            // getNextStartedActivity consumes the intent, so each pass checks only what its own
            // item started.
            assertEquals(screens[i].getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggingOutClearsTheSessionAndReturnsToSignIn() {
        ScheduleActivity schedule = signedIn().get();

        choose(schedule, R.id.action_logout);

        // Logout empties the whole "GLOBAL" file, not just the token.
        assertTrue(schedule.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent intent = shadowOf(schedule).peekNextStartedActivity();
        // CLEAR_TOP makes the return to EstablishmentActivity drop the screens stacked above it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        EstablishmentActivity launcher = follow(schedule, EstablishmentActivity.class).get();
        follow(launcher, LoginActivity.class);
    }

    @Test
    public void aScreenResumedOfflineSaysSoAndCloses() {
        ActivityController<ScheduleActivity> schedule = signedIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees that there is no connection when the schedule
        // resumes.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        comeBackTo(schedule);

        assertEquals(schedule.get().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // The screen closes after a delay: it is not finishing while the toast shows, and it is
        // finishing once the main looper advances two seconds.
        assertFalse(schedule.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(schedule.get().isFinishing());
    }

    static int screenViews(String screen) {
        int views = 0;
        // Counts the analytics hits captured in Robolectric's log under "GAv4" that are
        // screenviews whose cd parameter contains the screen name.
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("GAv4")) {
            if (hit.msg.contains("&cd=" + screen) && hit.msg.contains("&t=screenview")) {
                views++;
            }
        }
        return views;
    }

    @Test
    public void everyResumeSendsAScreenViewNamedAfterTheScreen() {
        ActivityController<ScheduleActivity> schedule = signedIn();
        assertEquals(1, screenViews("ScheduleActivity"));

        comeBackTo(schedule);

        // One view from the first resume after sign-in plus one from comeBackTo makes 2; the
        // sign-in screen was viewed once.
        assertEquals(2, screenViews("ScheduleActivity"));
        assertEquals(1, screenViews("LoginActivity"));
    }
}
