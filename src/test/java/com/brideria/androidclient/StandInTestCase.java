package com.brideria.androidclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import bookingservice.BookingServiceStandIn;

/**
 * Runs the app against a fresh API stand-in on 127.0.0.1 for each test. The "api.url" setting
 * keeps one port for the whole run, since Globals builds its service once. AsyncTasks run their
 * background work at once on the calling thread; idle() then delivers their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {

    static final String EMAIL = "ana@example.com";
    static final String PASSWORD = "ana-secret";

    BookingServiceStandIn standIn;
    ActivityController<EstablishmentActivity> launcher;

    @Before
    public void startStandIn() throws IOException {
        startStandIn(BookingServiceStandIn.SEED);
        System.setProperty("http.keepAlive", "false");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the stand-in on the run's port, from the seed file given. */
    void startStandIn(String seedFile) throws IOException {
        String url = System.getProperty("api.url");
        int port = url == null ? 0 : Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1"));
        standIn = new BookingServiceStandIn(port, seedFile);
        System.setProperty("api.url", standIn.url());
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the screen and comes back to it; what its resume started is delivered. */
    static void comeBackTo(ActivityController<?> screen) {
        screen.pause().resume();
        idle();
    }

    /** Opens the activity that `from` started last, which must be of the class given. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    /** Starts the launcher with no session; it must open the sign-in screen. */
    ActivityController<LoginActivity> start() {
        launcher = Robolectric.buildActivity(EstablishmentActivity.class).setup();
        idle();
        return follow(launcher.get(), LoginActivity.class);
    }

    static void signIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.emailText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordText)).setText(password);
        login.findViewById(R.id.signInButton).performClick();
        idle();
    }

    /** Signs in from the launcher and returns the schedule of the first establishment. */
    ActivityController<ScheduleActivity> signedIn() {
        signIn(start().get(), EMAIL, PASSWORD);
        comeBackTo(launcher);
        return follow(launcher.get(), ScheduleActivity.class);
    }

    /** Chooses an item of the activity's own options menu. */
    static void choose(BaseActivity activity, int itemId) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
    }

    /** The schedule's row whose text contains `lesson` and whose spots read `spots`, or null. */
    static View row(ScheduleActivity schedule, String lesson, String spots) {
        ExpandableListView list = (ExpandableListView) schedule.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View row = adapter.getChildView(g, c, false, null, list);
                if (text(row, R.id.detailTextView).contains(lesson) && text(row, R.id.quantityTextView).equals(spots)) {
                    return row;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
