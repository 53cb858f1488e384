/*
 * Shows one scheduled class and lets the user subscribe to it or unsubscribe from it. The class is
 * taken from Globals' subscriptions list at the "position" index in the intent extras. Its static
 * details are filled once in onCreate, and each resume starts FetchScheduleInstanceTask to refresh
 * the partners' names. Each subscribe or unsubscribe button hides itself, shows the progress bar
 * and starts a task. On success the task shows a toast and finishes the activity; on failure it
 * shows a default message or the first error text of a 422 response.
 */
package com.brideria.androidclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.ScheduleInstance;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassDetailActivity extends BaseActivity {

    /**
     * Shared by the detail view and all three tasks; each task receives it at construction.
     */
    ScheduleInstance si;
    FetchScheduleInstanceTask athletesTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);

        Bundle bundle = getIntent().getExtras();
        // Requires Globals' subscriptions to be set and the position to be a valid index into that
        // list.
        si = Globals.getInstance().getSubscriptions().get(bundle.getInt("position"));

        fillDetails();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is made on each resume because an AsyncTask can run only once; this refreshes
        // the names after returning to the screen.
        athletesTask =
                new FetchScheduleInstanceTask(si);
        athletesTask.execute((Void) null);
    }

    private void fillDetails() {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(si.dateDescriptionStr());

        TextView desc = (TextView) findViewById(R.id.descriptionTextView);
        desc.setText(si.getLesson().getName());

        TextView duration = (TextView) findViewById(R.id.durationTextView);
        // The duration text is the number followed directly by the localized minutes string.
        duration.setText(si.getLesson().getDuration().toString() + getString(R.string.minutes));

        TextView trainer = (TextView) findViewById(R.id.trainerTextView);
        trainer.setText(si.getTrainerName());

        TextView availableSpots = (TextView) findViewById(R.id.spotsTextView);
        availableSpots.setText(si.getAvailableSpots().toString());

        Button subscribeButton = (Button) findViewById(R.id.subscribeButton);
        Button unsubscribeButton = (Button) findViewById(R.id.unsubscribeButton);


        // Only one of the two buttons is visible at a time, chosen from the subscription flag.
        if (si.getIsSubscribed()) {
            subscribeButton.setVisibility(View.GONE);
            unsubscribeButton.setVisibility(View.VISIBLE);
        } else {
            subscribeButton.setVisibility(View.VISIBLE);
            unsubscribeButton.setVisibility(View.GONE);
        }

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button while the request runs keeps it from being pressed twice.
                Button btn = (Button) findViewById(R.id.subscribeButton);
                btn.setVisibility(View.GONE);
                ProgressBar loading = (ProgressBar) findViewById(R.id.progressBar);
                loading.setVisibility(View.VISIBLE);

                SubscribeTask subscribe = new SubscribeTask(si);
                subscribe.execute((Void) null);
            }
        });

        unsubscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = (Button) findViewById(R.id.unsubscribeButton);
                btn.setVisibility(View.GONE);
                ProgressBar loading = (ProgressBar) findViewById(R.id.progressBar);
                loading.setVisibility(View.VISIBLE);

                UnsubscribeTask unsubscribe = new UnsubscribeTask(si);
                unsubscribe.execute((Void) null);
            }
        });



    }

    //============================================
    //  Sub-classes
    //============================================

    public class FetchScheduleInstanceTask extends AsyncTask<Void, Void, ScheduleInstance> {

        ScheduleInstance instance;

        public FetchScheduleInstanceTask(ScheduleInstance instance) {
            this.instance = instance;
        }

        @Override
        protected ScheduleInstance doInBackground(Void... params) {
            TabataService tabata = Globals.getInstance().getService();

            SharedPreferences data = getSharedPreferences("GLOBAL", MODE_PRIVATE);

            ScheduleInstance response = null;
            // Without a stored session no request is made and null is returned, which
            // onPostExecute ignores.
            if (data.contains("email") && data.contains("token")) {
                String email = data.getString("email", "");
                String token = data.getString("token", "");
                try {
                    response = tabata.scheduleInstanceDetail(email, token,
                            Globals.getInstance().getCurrentEstablishment().getId(), instance.getId())
                            .getScheduleInstance();
                } catch (RetrofitError e) {
                    // doInBackground runs off the UI thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast toast = Toast.makeText(getApplicationContext(), R.string.general_error,
                                    Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    });
                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(ScheduleInstance instance) {
            // no session or request failed
            if (instance == null) {
                return;
            }

            TextView partners = (TextView) findViewById(R.id.partnersTextView);
            // Only the partner names come from the refreshed instance; the other fields keep the
            // values set in fillDetails.
            partners.setText(instance.getAthletesNames());
        }

    }

    public class SubscribeTask extends AsyncTask<Void, Void, Boolean> {

        ScheduleInstance subscription;
        /**
         * The default message, kept when the failure is not a readable 422 error. It is evaluated
         * when the task is constructed.
         */
        String errorMsg = getString(R.string.subscription_error);

        SubscribeTask(ScheduleInstance subscription) {
            this.subscription = subscription;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            TabataService tabata = Globals.getInstance().getService();

            SharedPreferences data = getSharedPreferences("GLOBAL", MODE_PRIVATE);
            String email = data.getString("email", "");
            String token = data.getString("token", "");

            try {

                // The returned instance replaces the field, though the task reports only success
                // or failure.
                subscription = tabata.subscribe(email, token,
                        Globals.getInstance().getCurrentEstablishment().getId(), subscription.getId());
            } catch (RetrofitError error) {
                Response r = error.getResponse();
                // A 422 response carries a validation message. Any other status, or no response at
                // all, leaves the default message.
                if (r != null && r.getStatus() == 422) {
                    try {
                        BufferedReader bReader = new BufferedReader(
                                new InputStreamReader(r.getBody().in()));
                        // Reads only the first line of the body, so the JSON must fit on one line.
                        String jsonString = bReader.readLine();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject errorObj = jsonObject.getJSONObject("errors");
                        // Takes the first element of the array under the first key the iterator
                        // yields. For example, {"errors":{"lesson":["Class is full"]}} gives
                        // "Class is full".
                        errorMsg = errorObj.getJSONArray(errorObj.keys()
                                .next()).opt(0).toString();
                    } catch (Exception e2) {
                    }
                }
                // Parse failures are swallowed, so errorMsg keeps its default and the request is
                // still reported as failed.
                return false;
            } catch (Exception error) {
                // Any other exception, such as one from a missing current establishment, also
                // counts as failure with the default message.
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            Context context = getApplicationContext();
            if (success) {
                Toast toast = Toast.makeText(context, R.string.subscribe_success, Toast.LENGTH_SHORT);
                toast.show();
                finish();
            } else {
                Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT);
                toast.show();
            }

            // Runs on both outcomes. After success the activity is already finishing, so this
            // matters only when the request failed.
            ProgressBar loading = (ProgressBar) findViewById(R.id.progressBar);
            loading.setVisibility(View.GONE);
            Button subscribeButton = (Button) findViewById(R.id.subscribeButton);
            subscribeButton.setVisibility(View.VISIBLE);

        }

    }

    public class UnsubscribeTask extends AsyncTask<Void, Void, Boolean> {

        ScheduleInstance subscription;
        /**
         * Unsubscribe failures default to the general error text instead of the subscription
         * error.
         */
        String errorMsg = getString(R.string.general_error);

        UnsubscribeTask(ScheduleInstance subscription) {
            this.subscription = subscription;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            TabataService tabata = Globals.getInstance().getService();

            SharedPreferences data = getSharedPreferences("GLOBAL", MODE_PRIVATE);
            String email = data.getString("email", "");
            String token = data.getString("token", "");

            try {

                subscription = tabata.unsubscribe(email, token,
                        Globals.getInstance().getCurrentEstablishment().getId(), subscription.getId());
            } catch (RetrofitError error) {
                // Same 422 handling as SubscribeTask: the first line of the body, then the first
                // entry under the first key of "errors".
                Response r = error.getResponse();
                if (r != null && r.getStatus() == 422) {
                    try {
                        BufferedReader bReader = new BufferedReader(
                                new InputStreamReader(r.getBody().in()));
                        String jsonString = bReader.readLine();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONObject errorObj = jsonObject.getJSONObject("errors");
                        errorMsg = errorObj.getJSONArray(errorObj.keys()
                                .next()).opt(0).toString();
                    } catch (Exception e2) {
                    }
                }
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            Context context = getApplicationContext();
            if (success) {
                Toast toast = Toast.makeText(context, R.string.unsubscribe_success, Toast.LENGTH_SHORT);
                toast.show();
                finish();
            } else {
                Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT);
                toast.show();
            }

            // Restores the button so that a failed unsubscribe can be retried.
            Button unsubscribeButton = (Button) findViewById(R.id.unsubscribeButton);
            unsubscribeButton.setVisibility(View.VISIBLE);
            ProgressBar loading = (ProgressBar) findViewById(R.id.progressBar);
            loading.setVisibility(View.GONE);
        }

    }

}
