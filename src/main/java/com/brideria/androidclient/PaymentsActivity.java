/*
 * Shows the user's payment for the current establishment and offers a button that opens
 * AddPaymentActivity. Each onResume starts a new GetPaymentsTask. The task reads the stored email
 * and token from the "GLOBAL" preferences and fetches the payment list off the main thread. In
 * onPostExecute it fills the amount, date, status and type views from the first payment whose
 * establishment id matches the current establishment. A failed request or an empty list leaves the
 * views as they were.
 */
package com.brideria.androidclient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.Payment;
import com.brideria.androidclient.api.models.PaymentResponse;

import java.util.Iterator;

public class PaymentsActivity extends BaseActivity {

	PaymentResponse paymentResponse;
	protected GetPaymentsTask paymentsTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setTitle(R.string.action_payments);
		setContentView(R.layout.activity_payments);
		
		Button addPaymentButton = (Button) findViewById(R.id.addPaymentButton);
		addPaymentButton.setOnClickListener(
				new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(PaymentsActivity.this, AddPaymentActivity.class);
					PaymentsActivity.this.startActivity(myIntent);
				}
			}
		);
	}

	 @Override
	    protected void onResume() {
	        super.onResume();
	        // Fetching here rather than in onCreate reloads the payment every time the screen
	        // returns to the front, for example after coming back from the add-payment screen.
	        getPayments();
	 }

	 public void getPayments() {
	        // A new task is built on every call because an AsyncTask instance can only be executed
	        // once.
	        paymentsTask = new GetPaymentsTask(paymentResponse);
	        paymentsTask.execute((Void)null);
	 }
	 
	 
	 public class GetPaymentsTask extends AsyncTask<Void, Void, PaymentResponse> {
			
			PaymentResponse paymentResponse;
			
			public GetPaymentsTask(PaymentResponse paymentResponse) {
				this.paymentResponse = paymentResponse;
			}

			@Override
			protected PaymentResponse doInBackground(Void... params) {
				TabataService tabata = Globals.getInstance().getService();
				SharedPreferences data = PaymentsActivity.this.getSharedPreferences("GLOBAL", MODE_PRIVATE);
				// Missing credentials fall back to empty strings and are still sent to the
				// service.
				String email = data.getString("email", "");
				String token = data.getString("token", "");
				
				try {
					paymentResponse = tabata.payments(email, token);
				} catch (Exception e) {
					return null;
				}
				return paymentResponse;
			} 

			@Override
			protected void onPostExecute(final PaymentResponse paymentResponse){
				
				// The request failed
				if (paymentResponse == null) return;
				
				// An empty list returns before any view is touched.
				if (paymentResponse.getPayments().size() == 0) return;
				
				Iterator<Payment> it = paymentResponse.getPayments().iterator();
				Payment payment =  null;
				// The boxed ids are compared with equals, because == on Integer objects compares
				// references and can fail for equal values outside the small cached range.
				Integer estId = Globals.getInstance().getCurrentEstablishment().getId();
				
				// The loop stops at the first match, so only one payment per establishment is
				// shown even if several exist.
				while (it.hasNext()) {
					Payment p = it.next();
					if (p.getEstablishment().getId().equals(estId)) {
						payment = p;
						break;
					}
				}
				
				if (payment != null) {
				
					String currency = Globals.getInstance().getCurrentEstablishment().getCurrency();
				
					TextView amount = (TextView) findViewById(R.id.paymentAmountTextView);
					// The amount's text and the establishment currency are joined by a space, so
					// an amount of 50 with currency EUR shows as "50 EUR".
					amount.setText(payment.getAmount().toString() + " " + currency);
				
					TextView paymentDate = (TextView) findViewById(R.id.paymentDateTextView);
					paymentDate.setText(payment.getDate());
				
					TextView status = (TextView) findViewById(R.id.statusTextView);
					if (payment.getApproved())  {
						status.setText(R.string.approved);
					} else {
						status.setText(R.string.pending);
					}
					
					TextView paymentType = (TextView) findViewById(R.id.paymentTypeTextView);
					
					String typeStr = "";
					
					// Any type other than the three listed leaves typeStr empty, so the view is
					// cleared rather than showing a raw value.
					switch (payment.getPaymentType()) {
					case "transfer": 
						typeStr = getString(R.string.transfer);
						break;
					case "cash":
						typeStr = getString(R.string.cash);
						break;
					case "deposit":
						typeStr = getString(R.string.deposit);
						break;
					}
					
					paymentType.setText(typeStr);
				}
			}
	}

}
