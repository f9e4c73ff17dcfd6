/*
 * Starts MyAlarmService with an explicit intent for each broadcast it receives; the received
 * intent's action and extras are not passed along.
 */
package com.quaderia.jakeadventures.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FullLifeReceiver extends BroadcastReceiver {
	String TAG = "FullLifeReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "FullLifeReceiver:onReceive");
		Intent serviceIntent = new Intent(context, MyAlarmService.class);
		context.startService(serviceIntent);
	}

}
