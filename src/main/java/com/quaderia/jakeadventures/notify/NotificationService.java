/*
 * Every start of a concrete subclass builds a notification from the string resources passed to its
 * constructor, posts it and asks to stop. The three ids are the only state kept between starts.
 */
package com.quaderia.jakeadventures.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.quaderia.jakeadventures.AppActivity;
import com.quaderia.jakeadventures.R;

/**
 * Posts one notification that opens AppActivity, then stops. Subclasses give its id and strings.
 */
public abstract class NotificationService extends Service {
	String TAG = "NotificationService";
	/**
	 * A second post under the same id replaces a notification that is still showing. The two
	 * subclasses use 1 and 2, so their notifications stay apart.
	 */
	private final int notificationId;
	private final int titleId;
	private final int textId;

	protected NotificationService(int notificationId, int titleId, int textId) {
		this.notificationId = notificationId;
		this.titleId = titleId;
		this.textId = textId;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Used only as a started service and never bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, getClass().getSimpleName() + ":onStartCommand");
		PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, AppActivity.class), 0);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.notify_icon)
				.setContentTitle(getString(titleId))
				.setContentText(getString(textId))
				.setContentIntent(openApp)
				.setAutoCancel(true)
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notificationId, notification);
		// stopSelf(startId) stops the service only if no later start is pending. START_NOT_STICKY
		// keeps the system from restarting it after a kill.
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
