/*
 * Passes the event type with an empty Bundle to MyApplication.analytics; a NullPointerException
 * there drops the event silently.
 */
package com.selrarix.pronet.logging;

import android.os.Bundle;

import com.selrarix.pronet.MyApplication;

public class EventLogger {
	
	public static void logEvent(String type, String encodedEntity){
		
		try{
			Bundle payload = new Bundle();
			MyApplication.analytics.logEvent(type, payload);
			
		}catch(NullPointerException e){
			
		}
		
	}

}
