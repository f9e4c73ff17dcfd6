package com.quaderia.jakeadventures.notify;

import com.quaderia.jakeadventures.R;

/**
 * Reminds the player to come back and play.
 */
public class RemindPlayGameService extends NotificationService {
	public RemindPlayGameService() {
		super(2, R.string.remind_play_title, R.string.remind_play_text);
	}
}
