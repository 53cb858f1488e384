/*
 * Entry screen that decides where the user goes next. On each resume it loads the user's
 * establishments with the stored session, stores them in Globals, makes the first one current and
 * opens the schedule. If there is no stored email or token, or the request fails or returns no
 * establishments, it opens the login screen instead. BaseActivity's logout returns to this screen,
 * and that is how logout reaches the login screen.
 */
package com.brideria.androidclient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.Establishment;

import java.util.List;

import retrofit.RetrofitError;

public class EstablishmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_establishment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_establishment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without taking any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Runs on every resume, so coming back here, as after logout, checks the session again.
        RetrieveEstablishmentsTask establishmentsTask = new RetrieveEstablishmentsTask();
        establishmentsTask.execute((Void) null);
    }

    //============================================
    //  Sub-classes
    //============================================

    public class RetrieveEstablishmentsTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            TabataService tabata = Globals.getInstance().getService();

            SharedPreferences data = getSharedPreferences("GLOBAL", MODE_PRIVATE);
            String email = data.getString("email", "");
            String token = data.getString("token", "");

            Boolean success;
            // Skips the request entirely when either value is empty, as it is after closeSession
            // clears the preferences.
            if (!email.isEmpty() && !token.isEmpty()) {
                try {
                    List<Establishment> establishments = tabata.establishments(email, token)
                            .getEstablishments();
                    // The list is stored before get(0), so an empty list stays in Globals even
                    // though the task then fails.
                    Globals.getInstance().setEstablishments(establishments);
                    Globals.getInstance().setCurrentEstablishment(establishments.get(0));
                    success = true;

                } catch (RetrofitError | IndexOutOfBoundsException e) {
                    // An empty list throws IndexOutOfBoundsException at get(0) and is handled like
                    // a failed request.
                    success = false;
                }
            } else {
                success = false;
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Both branches start a new activity, and this one stays in the back stack beneath it.
            if (result) {
                Intent myIntent = new Intent(EstablishmentActivity.this, ScheduleActivity.class);
                startActivity(myIntent);

            } else {

                Intent myIntent = new Intent(EstablishmentActivity.this, LoginActivity.class);
                startActivity(myIntent);
            }
        }

    }

}
