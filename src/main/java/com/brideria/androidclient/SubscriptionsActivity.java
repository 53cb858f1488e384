/*
 * Shows a table of the user's active subscription plans at the current establishment. Each
 * onResume starts a GetUserTask, which fetches the user's details with the email, token and id
 * stored in the "GLOBAL" preferences. On the main thread it clears the table and adds one row per
 * subscription whose plan belongs to the current establishment. Each row shows plan name, end date
 * and period availability.
 */
package com.brideria.androidclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.ActiveSubscription;
import com.brideria.androidclient.api.models.UserDetailResponse;

import java.util.Iterator;

public class SubscriptionsActivity extends BaseActivity {
	
	UserDetailResponse userResponse;
	protected GetUserTask userTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_subscriptions);

		getSupportActionBar().setTitle(R.string.action_subscriptions);
	}

	@Override
    protected void onResume() {
        super.onResume();
        getUserDetails();
    }
	
	public void getUserDetails() {
        // A new task is built on each call because an AsyncTask can only be executed once.
        userTask = new GetUserTask(userResponse);
        userTask.execute((Void)null);
    }
	
	public class GetUserTask extends AsyncTask<Void, Void, UserDetailResponse> {
		
		UserDetailResponse userResponse;
		
		public GetUserTask(UserDetailResponse userResponse) {
			this.userResponse = userResponse;
		}

		@Override
		protected UserDetailResponse doInBackground(Void... params) {
			TabataService tabata = Globals.getInstance().getService();
			SharedPreferences data = SubscriptionsActivity.this.getSharedPreferences("GLOBAL", MODE_PRIVATE);
			String email = data.getString("email", "");
			String token = data.getString("token", "");
			// Without a stored id, -1 is sent as the user id.
			int userId = data.getInt("id", -1);
			userResponse = null;
			
			try {
				userResponse = tabata.userDetails(email, token, userId);
			} catch (Exception e) {
				// Any exception becomes null, and onPostExecute then shows the general error.
				return null;
			}
			return userResponse;
		} 


		@Override
		protected void onPostExecute(final UserDetailResponse userResponse){
			// The request failed
			if (userResponse == null) {
				// Unlike the other lists, a failed request here shows an error toast before
				// leaving the table unchanged.
				Toast.makeText(getApplicationContext(), R.string.general_error, Toast.LENGTH_SHORT).show();
				return;
			}
			
			Iterator<ActiveSubscription> subscriptions = userResponse.getUser().getActiveSubscriptions().iterator();
		
			final Context context = getApplicationContext();
			TableLayout subscriptionsTable = (TableLayout) findViewById(R.id.subscriptionsTable);
			// Clearing first stops each resume from appending a second copy of every row.
			subscriptionsTable.removeAllViews();

			Integer estId = Globals.getInstance().getCurrentEstablishment().getId();

			while (subscriptions.hasNext()) {
				ActiveSubscription sub = subscriptions.next();
				
				// equals is called on the plan's id, so a plan with no establishment id would
				// throw here, and boxed ids are not compared with ==.
				if (sub.getPlan().getEstablishmentId().equals(estId)) {
							
					final TableRow row = new TableRow(context);
					// setWidth takes pixels, so the three columns are 120, 120 and 80 pixels wide
					// whatever the screen density.
					row.addView(createTextView(context, sub.getPlan().getName(), 120));
					row.addView(createTextView(context, sub.getEndOn(), 120));
					row.addView(createTextView(context, sub.getPeriodAvailability().toString(), 80));
		
					subscriptionsTable.addView(row);
				}
			}
		}
		

		/**
		 * Builds one table cell with the large inverse text style and a fixed pixel width.
		 */
		private TextView createTextView(Context context, String text, int width) {
		    TextView tv = new TextView(context);
		    tv.setTextAppearance(context, android.R.style.TextAppearance_Large_Inverse);
		    tv.setText(text);
		    tv.setWidth(width);
		    return tv;
		}
	}
}
