/*
 * Robolectric tests that take a member from launch through sign-in, the week's schedule, a class's
 * detail, booking and cancelling. They run against the booking service that StandInTestCase starts
 * from a JSON seed. Most tests begin at signedIn, which yields the schedule screen after a
 * sign-in; they then click rows or buttons, call idle so queued work can finish, and check toasts,
 * views, stored preferences or the next started activity. Row labels such as "Tabata" with "1/12"
 * come from the seed, so editing the seed changes what these tests must find.
 */
package com.brideria.androidclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.brideria.androidclient.api.models.ScheduleInstance;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import bookingservice.BookingServiceStandIn;

/** Jobs 1 to 6: start, sign in, the week's schedule, class detail, booking and cancelling. */
public class BookingJourneyTest extends StandInTestCase {

    @Test
    public void launcherWithoutSessionOpensSignIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher comes from the package's launch intent, so the test runs whichever activity
        // the manifest marks as the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(main, launch).setup().get();
        idle();
        follow(launcher, LoginActivity.class);
    }

    @Test
    public void signInStoresTheSessionAndOpensTheFirstEstablishmentsSchedule() {
        ScheduleActivity schedule = signedIn().get();

        SharedPreferences data = schedule.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        assertEquals(EMAIL, data.getString("email", null));
        // The token's value comes from the service, so the test only checks that some text is
        // stored.
        assertFalse(data.getString("token", "").isEmpty());
        assertEquals(1, data.getInt("id", -1));
        // The title is the first establishment's name, so after sign-in the first establishment
        // returned becomes the current one.
        assertEquals("Downtown Gym", schedule.getSupportActionBar().getTitle());
    }

    @Test
    public void anAccountWithoutEstablishmentsIsSentBackToSignIn() throws Exception {
        // Parses the seed, replaces its establishments with an empty array and writes the result
        // to a temporary file. The restarted service then keeps all other data but offers no
        // establishment.
        JsonObject seed = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get(BookingServiceStandIn.SEED)), "UTF-8")).getAsJsonObject();
        seed.add("establishments", new JsonArray());
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes("UTF-8"));
        standIn.stop();
        startStandIn(file.toString());

        signIn(start().get(), EMAIL, PASSWORD);
        // After sign-in the launcher resumes; with no establishment to open, it is expected to
        // start LoginActivity again.
        comeBackTo(launcher);

        follow(launcher.get(), LoginActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNothing() {
        LoginActivity login = start().get();

        // The service refuses the password and LoginTask turns the error into null. onPostExecute
        // then shows login_error and returns before it reaches the preferences editor or finish.
        signIn(login, EMAIL, "wrong");

        assertEquals(login.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(login.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).contains("token"));
    }

    @Test
    public void scheduleGroupsTheWeeksClassesByDate() {
        ScheduleActivity schedule = signedIn().get();

        ExpandableListView list = (ExpandableListView) schedule.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // the first establishment has classes every weekday, so a week holds 7 or 8 dates
        assertTrue(adapter.getGroupCount() >= 7);
        // Each group's day must sort strictly after the one before as text, so the days are
        // ascending and none repeats.
        String previous = "";
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            String date = ((DailyClassesGroup) adapter.getGroup(g)).getDay();
            assertTrue(date.compareTo(previous) > 0);
            previous = date;
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View row = adapter.getChildView(g, c, false, null, list);
                // A row reads as a 12-hour time and a lesson name, for example "07:00AM Yoga". Its
                // count is booked places over the limit, as in "1/12".
                assertTrue(text(row, R.id.detailTextView).matches("\\d\\d:\\d\\d[AP]M (Tabata|Spinning|Yoga)"));
                assertTrue(text(row, R.id.quantityTextView).matches("\\d+/\\d+"));
                assertEquals(View.GONE, row.findViewById(R.id.checkImageView).getVisibility());
            }
        }
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        // another member's booking counts in the class's spots
        assertTrue(row(schedule, "Yoga", "1/1") != null);
    }

    @Test
    public void aWeekWithoutClassesShowsTheNoClassesToast() {
        ActivityController<ScheduleActivity> schedule = signedIn();
        // Index 2 selects the third establishment; comeBackTo resumes the schedule so it loads
        // that establishment's empty week.
        Globals.getInstance().setCurrentEstablishment(Globals.getInstance().getEstablishments().get(2));

        comeBackTo(schedule);

        assertEquals(schedule.get().getString(R.string.no_classes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedScheduleCallShowsTheGeneralErrorAndTheScreenStays() throws Exception {
        ActivityController<ScheduleActivity> schedule = signedIn();
        standIn.stop();
        // as on a device, the task's background work runs on a worker thread, which has no looper
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // subsTask.get blocks until the failed background call returns. idle then runs
        // onPostExecute on the main looper, so the toast exists before it is read.
        comeBackTo(schedule);
        schedule.get().subsTask.get();
        idle();

        assertEquals(schedule.get().getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
        assertFalse(schedule.get().isFinishing());
    }

    @Test
    public void tappingAClassOpensItsDetailWithTheAthletes() {
        ScheduleActivity schedule = signedIn().get();

        row(schedule, "Yoga", "1/1").performClick();
        // peek leaves the intent queued for follow. Its "position" extra is the index into the
        // subscriptions list held by Globals.
        int position = shadowOf(schedule).peekNextStartedActivity().getIntExtra("position", -1);
        ClassDetailActivity detail = follow(schedule, ClassDetailActivity.class).get();

        ScheduleInstance yoga = Globals.getInstance().getSubscriptions().get(position);
        assertEquals("1/1", yoga.getSpots());
        assertEquals(yoga.dateDescriptionStr(), detail.getSupportActionBar().getTitle());
        assertEquals("Yoga", text(detail, R.id.descriptionTextView));
        assertEquals("60 minutes", text(detail, R.id.durationTextView));
        assertEquals("Carla Ruiz", text(detail, R.id.trainerTextView));
        // The detail shows 0 places left, the limit of 1 minus the 1 booking in "1/1".
        assertEquals("0", text(detail, R.id.spotsTextView));
        assertEquals("ben\n", text(detail, R.id.partnersTextView));
        // an evening class's title shows its time on the 24-hour clock
        row(schedule, "Spinning", "0/10").performClick();
        String evening = follow(schedule, ClassDetailActivity.class).get().getSupportActionBar().getTitle().toString();
        // evening is passed as the message, so a failure prints the title that did not match.
        assertTrue(evening, evening.matches("\\d\\d/\\d\\d/\\d{4} (19:00|18:30)"));
    }

    /** Opens the class of the given row, presses the button given and returns the detail screen. */
    static ClassDetailActivity press(ScheduleActivity schedule, View row, int buttonId) {
        row.performClick();
        ClassDetailActivity detail = follow(schedule, ClassDetailActivity.class).get();
        // The button must be visible before it is clicked; otherwise the test fails here instead
        // of clicking a hidden view.
        assertEquals(View.VISIBLE, detail.findViewById(buttonId).getVisibility());
        detail.findViewById(buttonId).performClick();
        // idle lets the booking or cancelling work finish, so callers can read its toast and
        // whether the detail is finishing.
        idle();
        return detail;
    }

    @Test
    public void bookingAClassShowsTheCheckAndTheNewCount() {
        ActivityController<ScheduleActivity> schedule = signedIn();

        // Booking one of the 12 Tabata places should raise the count from 1/12 to 2/12.
        ClassDetailActivity detail = press(schedule.get(), row(schedule.get(), "Tabata", "1/12"), R.id.subscribeButton);

        assertEquals(detail.getString(R.string.subscribe_success), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The schedule is resumed so it reloads and shows the new count and the check.
        comeBackTo(schedule);
        View row = row(schedule.get(), "Tabata", "2/12");
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkImageView).getVisibility());
    }

    @Test
    public void bookingAFullClassShowsTheServicesMessage() {
        ScheduleActivity schedule = signedIn().get();

        ClassDetailActivity detail = press(schedule, row(schedule, "Yoga", "1/1"), R.id.subscribeButton);

        // Yoga is already at 1/1, so the booking is refused. The expected toast is a literal
        // string rather than a resource, and the detail stays open.
        assertEquals("This class is full", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void cancellingABookingRemovesTheCheck() {
        ActivityController<ScheduleActivity> schedule = signedIn();
        // A booking is made first so there is one to cancel; cancelling then takes the count from
        // 2/12 back to 1/12.
        press(schedule.get(), row(schedule.get(), "Tabata", "1/12"), R.id.subscribeButton);
        comeBackTo(schedule);

        ClassDetailActivity detail = press(schedule.get(), row(schedule.get(), "Tabata", "2/12"), R.id.unsubscribeButton);

        assertEquals(detail.getString(R.string.unsubscribe_success), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        comeBackTo(schedule);
        View row = row(schedule.get(), "Tabata", "1/12");
        assertEquals(View.GONE, row.findViewById(R.id.checkImageView).getVisibility());
    }
}
