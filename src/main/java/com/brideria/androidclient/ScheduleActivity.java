/*
 * Lists the user's classes at the current establishment for the coming seven days, as an
 * expandable list grouped by date. Each onResume runs a RetrieveSubscriptionsTask. Its background
 * step fetches and sorts the classes and stores the list in Globals. On the main thread it then
 * stamps each class with its position in that list and builds DailyClassesGroup entries keyed 0,
 * 1, 2 and so on in a SparseArray, which ClassesExpandableListAdapter reads. Tapping a class row
 * passes its stamped position to ClassDetailActivity.
 */
package com.brideria.androidclient;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.ScheduleInstance;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;

public class ScheduleActivity extends BaseActivity {

	List<ScheduleInstance> subscriptions;
	protected RetrieveSubscriptionsTask subsTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_schedule);
		
		String title = Globals.getInstance().getCurrentEstablishment().getName();
		getSupportActionBar().setTitle(title);

	}

	@Override
    protected void onResume() {
        super.onResume();
        
        // A new task is built on each resume because an AsyncTask can only be executed once, and
        // this keeps the list current after returning from the detail screen.
        subsTask = new RetrieveSubscriptionsTask(subscriptions);
        subsTask.execute((Void)null);
    }
	
	public class  RetrieveSubscriptionsTask extends AsyncTask<Void, Void, List<ScheduleInstance>> {

		List<ScheduleInstance> subscriptions;
		public RetrieveSubscriptionsTask(List<ScheduleInstance> subscriptions) {
			this.subscriptions = subscriptions;
		}
		
		@Override
		protected List<ScheduleInstance> doInBackground(Void... params) {
			
			// call service to get sessions
			TabataService tabata = Globals.getInstance().getService();
			SharedPreferences data = ScheduleActivity.this.getSharedPreferences("GLOBAL", MODE_PRIVATE);
			
			// Get the date ranges
			Date today = new Date();
			// The range runs from now to the same time seven days later, so a request made on the
			// 3rd at 10:00 asks for classes up to the 10th at 10:00.
			Calendar c = Calendar.getInstance(); 
			c.setTime(today); 
			c.add(Calendar.DATE, 7);
			Date end = c.getTime();

			// If either credential is missing, no request is made and null is returned, which
			// onPostExecute ignores silently.
			if (data.contains("email") && data.contains("token")) {
				
				// Get data from preferences
				String email = data.getString("email", "");
				String token = data.getString("token", "");
				
				try {
					subscriptions = tabata.subscribed(email,  token, 
							Globals.getInstance().getCurrentEstablishment().getId(), 
							today, 
							end)
							
						.getScheduleInstances();
					
				} catch (RetrofitError e) {
					// doInBackground runs on a worker thread, so the error toast has to be posted
					// to the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast toast = Toast.makeText(getApplicationContext(), R.string.general_error, Toast.LENGTH_SHORT);
							toast.show();
						}
					});
					return null;
				}
				
				// The natural order of ScheduleInstance decides the order of rows and of the day
				// groups built below.
				Collections.sort(subscriptions);

				// The same list object is stored, so the indexes stamped on its items in
				// onPostExecute equal their positions in the stored list.
				Globals.getInstance().setSubscriptions(subscriptions);
				return subscriptions;
			}
			
			return null;
		}
		

		@Override
		protected void onPostExecute(final List<ScheduleInstance> subscriptions) {
		    
		    // No credentials stored, or the request failed
		    if (subscriptions == null) return;
		    
		    if (subscriptions.isEmpty()) {
			   	Toast toast = Toast.makeText(getApplicationContext(), R.string.no_classes, Toast.LENGTH_SHORT);
			 	
			 	toast.show();
		    } else {
		    	
		    	SparseArray<DailyClassesGroup> groups = new SparseArray<DailyClassesGroup>();
		    	DailyClassesGroup day = null;
		    	
		    	int groupId = 0;
		    	int classId = 0;
		    	
		    	// Group the classes by day
		    	for (ScheduleInstance c : subscriptions) {
		    		String date = c.getDate();
		    		
		    		// Indexes run 0, 1, 2 across all classes in sorted order, not restarting per
		    		// day.
		    		c.setIndex(classId);
		    		classId++;
		    		
		    		// A new group starts whenever the date differs from the previous class's date,
		    		// so only consecutive classes share a group, and dates A, A, B give two
		    		// groups.
		    		if (day == null || !(day.getDay().equals(date))) {
		    			day = new DailyClassesGroup(date);
		    			// The keys are consecutive from 0, so the adapter's
		    			// groups.get(groupPosition) finds the group at each list position.
		    			groups.append(groupId++, day);
		    		}
		    		day.getClasses().add(c);
		    	}
		    		
		    	ExpandableListView listView = (ExpandableListView) findViewById(R.id.expandableListView);
		    	
		    	ClassesExpandableListAdapter adapter = new ClassesExpandableListAdapter(ScheduleActivity.this, groups);
		    	
		    	listView.setAdapter(adapter);
		    	
		    	// A non-empty list always yields at least one group, so group 0 exists, and the
		    	// second day is opened only when there is one.
		    	listView.expandGroup(0);
		    	if (groups.size() > 1) listView.expandGroup(1);
		    	
		    }
		}
	}
	

	public class ClassesExpandableListAdapter extends BaseExpandableListAdapter {

		  public Activity activity;
		  public LayoutInflater inflater;
		  /**
		   * Keys are group positions, and each value holds that day's classes in list order.
		   */
		  private final SparseArray<DailyClassesGroup> groups;
		  
		  public ClassesExpandableListAdapter(Activity act, SparseArray<DailyClassesGroup> groups) {
		    activity = act;
		    this.groups = groups;
		    inflater = act.getLayoutInflater();
		  }

		  public Object getChild(int groupPosition, int childPosition) {
		    return groups.get(groupPosition).getClasses().get(childPosition);
		  }

		  public long getChildId(int groupPosition, int childPosition) {
		    return 0;
		  }

		  public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, 
				  View convertView, ViewGroup parent) {
		    final ScheduleInstance child = (ScheduleInstance) getChild(groupPosition, childPosition);
		    
		    
		    // The stamped index, not childPosition, is sent on, because childPosition restarts at
		    // 0 in every day group.
		    final int position = child.getIndex();
		    
		    if (convertView == null) {
		      // Rows are inflated without a parent and reused through convertView, so every field
		      // below is set again on each bind.
		      convertView = inflater.inflate(R.layout.listrow_details, null);
		    }
		    
		    TextView text = (TextView) convertView.findViewById(R.id.detailTextView);
		    text.setText(child.toString());
		    
		    TextView quantityText = (TextView) convertView.findViewById(R.id.quantityTextView);
		    quantityText.setText(child.getSpots());
		    
		    ImageView check = (ImageView)convertView.findViewById(R.id.checkImageView);
		    // The check mark is hidden with GONE, not left visible from a recycled row, when the
		    // user is not subscribed.
		    if (child.getIsSubscribed()) {
		    	check.setVisibility(View.VISIBLE);
		    } else {
		    	check.setVisibility(View.GONE);
		    }
		    
		    // The listener is replaced on every bind so that a recycled row opens the class it now
		    // shows.
		    convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(ScheduleActivity.this, ClassDetailActivity.class);
					myIntent.putExtra("position", position);
					ScheduleActivity.this.startActivity(myIntent);
				}
			});
		    
		    return convertView;
		  }

		  public int getChildrenCount(int groupPosition) {
		    return groups.get(groupPosition).getClasses().size();
		  }

		  public Object getGroup(int groupPosition) {
		    return groups.get(groupPosition);
		  }

		  public int getGroupCount() {
		    return groups.size();
		  }

		  public long getGroupId(int groupPosition) {
		    return 0;
		  }

		  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		    if (convertView == null) {
		      convertView = inflater.inflate(R.layout.listrow_group, null);
		    }
		    DailyClassesGroup group = (DailyClassesGroup) getGroup(groupPosition);
		    ((CheckedTextView) convertView).setText(group.getDay());
		    ((CheckedTextView) convertView).setChecked(isExpanded);
		    return convertView;
		  }
		  
		  public boolean isChildSelectable(int groupPosition, int childPosition) {
		    // Returning false means the list does not select children, so taps reach only the
		    // row's own click listener set in getChildView.
		    return false;
		  }

		  public boolean hasStableIds() {
		    return false;
		  }
		  
}

}
