package com.quaderia.jakeadventures.notify;

import com.quaderia.jakeadventures.R;

/**
 * Tells the player that their lives are full again.
 */
public class MyAlarmService extends NotificationService {
	public MyAlarmService() {
		super(1, R.string.full_life_title, R.string.full_life_text);
	}
}
