/*
 * Collects a payment from a form (amount, confirmation text, date, note, payment type and plan)
 * and sends it to the service for the current establishment. On creation it builds the payment
 * type choices locally and starts GetPlansTask, which fills the plan spinner and plansMap once the
 * plan list arrives. The save button reads every field, maps the chosen labels back to codes and
 * ids, and passes them as strings to SavePaymentTask. That task converts them, posts the request
 * and closes the screen on success. Both tasks read the session email and token from the "GLOBAL"
 * preferences.
 */
package com.brideria.androidclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.Plan;
import com.brideria.androidclient.api.models.PlanResponse;
import com.brideria.androidclient.api.models.SimplePaymentRequest;
import com.brideria.androidclient.api.models.SimplePaymentResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AddPaymentActivity extends BaseActivity {

    protected GetPlansTask getPlansTask;
    PlanResponse planResponse;
    /**
     * Maps each localized label shown in the type spinner to the code sent to the service;
     * fillPaymentTypes must fill it before the spinner is built.
     */
    private Map<String, String> paymentTypes;
    /**
     * Plan name to plan id, filled by GetPlansTask after its request returns. The save click looks
     * up the selected name here, so if two plans share a name only the last id is kept.
     */
    protected Map<String, Integer> plansMap = new HashMap<String, Integer>();

    /**
     * The keys are translated strings, so the spinner shows localized text while the request
     * carries a fixed code. Being a HashMap, the spinner order follows hash order, not insertion
     * order.
     */
    protected void fillPaymentTypes() {
        Context context = getApplicationContext();
        Map<String, String> types = new HashMap<String, String>();
        types.put(context.getString(R.string.deposit), "deposit");
        types.put(context.getString(R.string.transfer), "transfer");
        types.put(context.getString(R.string.cash), "cash");
        paymentTypes = Collections.unmodifiableMap(types);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);
        getSupportActionBar().setTitle(R.string.title_activity_add_payment);

        // Must run before the spinner adapter is built below, which reads paymentTypes.keySet().
        fillPaymentTypes();

        // set up amount hint
        String currency = Globals.getInstance().getCurrentEstablishment().getCurrency();
        EditText amount = (EditText) findViewById(R.id.amountText);
        // The hint joins the label and the establishment's currency, so a current establishment
        // must already be set.
        amount.setHint(getString(R.string.amount) + " " + currency);

        // set up payment type spinner
        Spinner paymentTypeSpinner = (Spinner) findViewById(R.id.typeSpinner);
        ArrayAdapter<String> paymentTypeAdapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.spinner_item, new ArrayList<String>(paymentTypes.keySet()));
        paymentTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        paymentTypeSpinner.setAdapter(paymentTypeAdapter);

        //get plans task
        getPlansTask = new GetPlansTask(plansMap, planResponse);
        // Runs asynchronously. Until it finishes, the plan spinner has no adapter and
        // getSelectedItem returns null.
        getPlansTask.execute();

        // save payment button
        Button savePaymentButton = (Button) findViewById(R.id.savePaymentButton);
        savePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText amount = (EditText) findViewById(R.id.amountText);
                EditText confirmation = (EditText) findViewById(R.id.confirmationText);
                DatePicker date = (DatePicker) findViewById(R.id.datePicker);
                // Builds year-month-day without zero padding: DatePicker month index 2 and day 5
                // end in "-3-5".
                String dateStr = Integer.toString(date.getYear()) + "-" +
                        Integer.toString(date.getMonth() + 1) + "-" +                   // month starts in 0
                        Integer.toString(date.getDayOfMonth());
                EditText note = (EditText) findViewById(R.id.extraText);

                Spinner type = (Spinner) findViewById(R.id.typeSpinner);
                // Converts the displayed label back to its service code through paymentTypes.
                String paymentType = paymentTypes.get(type.getSelectedItem().toString());

                Spinner plan = (Spinner) findViewById(R.id.planSpinner);
                // "null" when no plan could be chosen, which SavePaymentTask reports as an error
                String planId = String.valueOf(plansMap.get(plan.getSelectedItem()));

                // The arguments are positional; SavePaymentTask reads them as params[0] through
                // params[5] in exactly this order.
                SavePaymentTask savePaymentTask = new SavePaymentTask();
                savePaymentTask.execute(amount.getText().toString(),
                        confirmation.getText().toString(), dateStr, note.getText().toString(),
                        paymentType, planId);

            }
        });

    }

    //============================================
    //  Sub-classes
    //============================================

    public class GetPlansTask extends AsyncTask<Map<String, Integer>, Void, PlanResponse> {


        /**
         * Starts as the value passed to the constructor and is overwritten with the service
         * response in doInBackground.
         */
        PlanResponse planResponse;
        Map plansMap;

        public GetPlansTask(Map plansMap, PlanResponse planResponse) {
            this.planResponse = planResponse;
            this.plansMap = plansMap;
        }

        /**
         * Blocking network call on the worker thread. Any exception, including one from a missing
         * current establishment, is reported as null.
         */
        @Override
        protected PlanResponse doInBackground(Map... params) {
            TabataService tabata = Globals.getInstance().getService();

            SharedPreferences data = getSharedPreferences("GLOBAL", MODE_PRIVATE);
            String email = data.getString("email", "");
            String token = data.getString("token", "");

            try {
                planResponse = tabata.plans(email, token,
                        Globals.getInstance().getCurrentEstablishment().getId());
            } catch (Exception e) {
                return null;
            }

            return planResponse;
        }

        @Override
        protected void onPostExecute(PlanResponse planResponse) {
            // request failed, no plans to show
            if (planResponse == null) {
                return;
            }
            // Runs on the UI thread, so plansMap is filled before any later save click reads it.
            for (Plan plan : planResponse.getPlans()) {
                plansMap.put(plan.getName(), plan.getId());
            }

            Spinner planSpinner = (Spinner) findViewById(R.id.planSpinner);
            // The spinner entries are the map's keys, so a selected name maps back to its id
            // through plansMap.
            ArrayAdapter<String> planAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.spinner_item, new ArrayList<String>(plansMap.keySet()));
            planAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            planSpinner.setAdapter(planAdapter);
        }

    }

    public class SavePaymentTask extends AsyncTask<String, Void, SimplePaymentResponse> {


        SimplePaymentResponse payment;

        /**
         * Parsing happens inside the try, so a non-numeric amount or a "null" plan id ends as a
         * null result and the error toast instead of a crash.
         */
        @Override
        protected SimplePaymentResponse doInBackground(String... params) {
            TabataService tabata = Globals.getInstance().getService();

            SharedPreferences data = getSharedPreferences("GLOBAL", MODE_PRIVATE);
            String email = data.getString("email", "");
            String token = data.getString("token", "");

            try {
                SimplePaymentRequest request = new SimplePaymentRequest();
                // For example "12.50" becomes 12.5, while an empty amount field throws
                // NumberFormatException.
                request.setAmount(Double.parseDouble(params[0]));
                request.setConfirmation(params[1]);
                request.setDate(params[2]);
                request.setNote(params[3]);
                request.setPaymentType(params[4]);
                request.setPlanId(Integer.parseInt(params[5]));
                request.setEstablishmentId(Globals.getInstance().getCurrentEstablishment().getId().toString());

                payment = tabata.addPayment(email, token, request);
            } catch (Exception e) {
                return null;
            }

            return payment;
        }


        /**
         * Only success closes the activity. On error the form stays filled so the user can retry.
         */
        @Override
        protected void onPostExecute(SimplePaymentResponse payment) {
            Context context = getApplicationContext();
            boolean success = payment != null;
            if (success) {
                Toast toast = Toast.makeText(context, R.string.payment_registered,
                        Toast.LENGTH_SHORT);
                toast.show();

                finish();

            } else {
                Toast toast = Toast.makeText(context, R.string.error_creating_payment,
                        Toast.LENGTH_SHORT);
                toast.show();

            }
        }

    }

}
