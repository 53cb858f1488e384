/*
 * Base screen for the app's activities. On every resume it checks for a network connection and
 * records an analytics screen view, and it supplies the shared action bar menu. The menu lists the
 * loaded establishments in a submenu whose item ids start at BASE_ESTABLISHMENTS_MENU_ID; choosing
 * one makes it current and reopens the schedule. Other items open payments, schedules or
 * subscriptions, or log out by clearing the stored session.
 */
package com.brideria.androidclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brideria.androidclient.api.models.Establishment;

import java.util.List;

public class BaseActivity extends ActionBarActivity {

    /**
     * Offset for the dynamic submenu ids: item id minus this value is the index into Globals'
     * establishment list.
     */
    int BASE_ESTABLISHMENTS_MENU_ID = 5000;

    @Override
    protected void onResume() {
        super.onResume();

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is available, so both checks are
        // needed.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if (!isConnected) {

            Toast toast = Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG);
            toast.show();

            // Delays finish by 2000 ms so the toast can be seen before the screen closes; the
            // analytics hit below is still sent.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }

        // Google Analytics
        AndroidClient application = (AndroidClient) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // The screen name is the runtime subclass name, so each activity reports separately.
        mTracker.setScreenName(getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_base, menu);

        MenuItem establishmentsItem = menu.findItem(R.id.establishments_menu);
        SubMenu submenu = establishmentsItem.getSubMenu();

        List<Establishment> establishments = Globals.getInstance().getEstablishments();
        // The third establishment, for example, gets item id 5002.
        for (int i = 0; i < establishments.size(); i++) {
            submenu.add(0, BASE_ESTABLISHMENTS_MENU_ID + i, 0, establishments.get(i).getName());
        }

        return true;
    }

    public void openPayments() {
        Intent myIntent = new Intent(this, PaymentsActivity.class);
        startActivity(myIntent);
    }

    public void openSchedules() {
        Intent myIntent = new Intent(this, ScheduleActivity.class);
        startActivity(myIntent);
    }

    public void openSubscriptions() {
        Intent myIntent = new Intent(this, SubscriptionsActivity.class);
        startActivity(myIntent);
    }

    public void closeSession() {
        // delete saved session from phone
        SharedPreferences data = getSharedPreferences("GLOBAL", MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        // Removes every stored preference, including the email and token the tasks read.
        editor.clear();
        editor.apply();

        // remove activity stack up to establishment activity
        Intent intent = new Intent(this, EstablishmentActivity.class);
        // Clears the activities above EstablishmentActivity. Its onResume then finds no email or
        // token and opens LoginActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean selected;
        // Checked against the current list size. With three establishments, ids 5000 to 5002
        // match, and 5002 selects index 2.
        if (item.getItemId() >= BASE_ESTABLISHMENTS_MENU_ID && item.getItemId()
                < BASE_ESTABLISHMENTS_MENU_ID + Globals.getInstance().getEstablishments().size()) {
            int pos = item.getItemId() - BASE_ESTABLISHMENTS_MENU_ID;
            Globals.getInstance().setCurrentEstablishment(
                    Globals.getInstance().getEstablishments().get(pos));
            // Closes the current screen before opening the schedule for the newly chosen
            // establishment.
            finish();
            openSchedules();
            selected = true;
        } else {
            switch (item.getItemId()) {
                case R.id.action_schedules:
                    openSchedules();
                    return true;
                case R.id.action_payments:
                    openPayments();
                    return true;
                case R.id.action_subscriptions:
                    openSubscriptions();
                    return true;
                // Logout does not return here. After the break, the item still goes to the
                // superclass and its result is returned.
                case R.id.action_logout:
                    closeSession();
                    break;
            }
            selected = super.onOptionsItemSelected(item);
        }

        return selected;

    }
}
