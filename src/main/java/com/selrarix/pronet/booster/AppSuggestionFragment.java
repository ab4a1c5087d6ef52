/*
 * Shows a list of suggested apps: onCreateView starts LoadAppsTask, which shows a progress dialog,
 * fetches the list in the background into the apps field, then on the UI thread wraps apps in an
 * AppListAdapter and dismisses the dialog. Tapping a row opens the market details page for that
 * app's id and reports the click to analytics and EventLogger. The apps field is shared by the
 * task and the click handler.
 */
package com.selrarix.pronet.booster;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selrarix.pronet.R;
import com.selrarix.pronet.adapter.AppListAdapter;
import com.selrarix.pronet.analytics.AnalyticsApplication;
import com.selrarix.pronet.network.AppFetcher;
import com.selrarix.pronet.logging.EventLogger;
import com.selrarix.pronet.model.AppInfo;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class AppSuggestionFragment extends Fragment implements AdapterView.OnItemClickListener{
	
	
	private final String tag="MalayLottoSectionFragment";
	
	private ListView appList;
	
	private ArrayList<AppInfo> apps;
	
	 @Override
     public View onCreateView(
             LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
         // The last two arguments ensure LayoutParams are inflated
         // properly.
         View rootView = inflater.inflate(
                 R.layout.fragment_app_suggess, container, false);
         
         appList=(ListView)rootView.findViewById(R.id.listView_app);
         
         appList.setOnItemClickListener(this);
        
         // The empty String array is passed as the varargs array itself, so doInBackground can
         // cast its params to String[].
         new LoadAppsTask().execute(new String[0]);
        return rootView;
     }
	 
	 public class LoadAppsTask extends AsyncTask{

			private ProgressDialog progressDialog;
			
			@Override
			protected void onPreExecute() {
				
				try{
					
					// Showing the dialog fails when the fragment is not attached; these exceptions
					// are swallowed, progressDialog stays null, and updateList then skips the
					// dismiss.
					progressDialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.load), true);
				
				}catch(NullPointerException e){
					
				}catch(IllegalStateException ex){
					
				}catch(IllegalArgumentException ex){
					
				}
				
			}

			@Override
			protected void onPostExecute(Object result) {
				updateList((String)result);
			}

			@Override
			protected Object doInBackground(Object[] params) {
				return loadApps((String[])params);
			}
			
			// Returns "p" when the list was loaded, "np" otherwise
			protected String loadApps(String ...params) {
				
				String result="np";
				
				try{
					// On any exception apps keeps its previous value and the result stays np.
					apps=AppFetcher.fetchApps();
					result="p";
					
				}catch(Exception ex){
				}

				try
				{
					// Adds half a second before the UI update; an interrupt cuts it short, and
					// Thread.interrupted clears the flag.
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
					Thread.interrupted();
				}
				
				return result;
			}
			
			protected void updateList(String result) {
				try{
				// The result string is not checked here; the adapter is built from whatever apps
				// holds.
				ArrayAdapter adapter = new AppListAdapter(getActivity(), R.layout.item_app_layout, apps);
        	
				  appList.setAdapter(adapter);
				}catch(NullPointerException n){
					
				}
				
				  try{
					  if(progressDialog!=null&&progressDialog.isShowing()){
						  progressDialog.dismiss();
					  }
				  }
				  catch (IllegalStateException | IllegalArgumentException e)
				    {
				    }
				  catch (Exception e)
				    {
				    }
				  finally{
					  // Runs even when dismiss throws, so this task keeps no reference to the
					  // dialog afterwards.
					  progressDialog = null;
				  }
				}

		}
	 
	 @Override
	    public void onResume() {
	        super.onResume();

	        Tracker t=new AnalyticsApplication(getActivity()).getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
	       

	        // Sends a screen-view hit on every resume, not only on the first display.
	        t.setScreenName("Pronet_AppSuggessFragment");
	        t.send(new HitBuilders.ScreenViewBuilder().build());

	    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Log.e("url","market://details?id="+apps.get(position).getAppId());
		
		// position indexes the apps list that the adapter shows, so the click opens the tapped
		// row's app.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+apps.get(position).getAppId())));
	    
	    AnalyticsApplication.sendEventWithLabel(getActivity(),"Click"
	    		,"Click : AppSuggestion"
	    		,apps.get(position).getAppId());
	    
	    EventLogger.logEvent("click_suggestion", "");
		
	}
}
