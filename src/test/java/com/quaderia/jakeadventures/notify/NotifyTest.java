/*
 * Checks each notification path end to end. A broadcast to a receiver must start the matching
 * service. One run of that service must post a notification with the given id, title, text and
 * AppActivity tap target, flagged to clear on tap, and must then stop itself.
 */
package com.quaderia.jakeadventures.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quaderia.jakeadventures.AppActivity;
import com.quaderia.jakeadventures.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
	@Test
	public void livesFullBroadcastPostsItsNotification() {
		assertBroadcastNotifies(FullLifeReceiver.class, MyAlarmService.class, 1, R.string.full_life_title, R.string.full_life_text);
	}

	@Test
	public void remindBroadcastPostsItsNotification() {
		assertBroadcastNotifies(RemindPlayGameReceiver.class, RemindPlayGameService.class, 2, R.string.remind_play_title, R.string.remind_play_text);
	}

	private static void assertBroadcastNotifies(Class<?> receiver, Class<? extends Service> service, int id, int title, int text) {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, receiver));
		// Receivers are dispatched on the main looper, so it is idled before the started service
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(service.getName(), started.getComponent().getClassName());

		// startCommand(0, 1) passes flags 0 and start id 1. The stopSelf call with that id is what
		// isStoppedBySelf then sees.
		Service running = Robolectric.buildService(service, started).create().startCommand(0, 1).get();
		// Looked up by id, so a wrong id finds no notification and the checks below fail.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
		assertEquals(app.getString(title), shadowOf(notification).getContentTitle());
		assertEquals(app.getString(text), shadowOf(notification).getContentText());
		assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertTrue(shadowOf(running).isStoppedBySelf());
	}
}
