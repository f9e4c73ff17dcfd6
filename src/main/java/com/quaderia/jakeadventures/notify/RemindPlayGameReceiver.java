/*
 * Starts RemindPlayGameService with an explicit intent for each broadcast it receives; nothing
 * from the received intent is forwarded to the service.
 */
package com.quaderia.jakeadventures.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RemindPlayGameReceiver extends BroadcastReceiver {
	String TAG = "RemindPlayGameReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "RemindPlayGameReceiver:onReceive");

		Intent serviceIntent = new Intent(context, RemindPlayGameService.class);
		context.startService(serviceIntent);
	}
}
