// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

import android.content.Context;

/**
 * A placement whose content is always available. Showing it runs through the whole content at once.
 */
public class TJEvent {
	static final String TAG = "TJEvent";
	/** Tap Points earned by watching an event's content. */
	static final int CONTENT_REWARD = 5;
	private final String name;
	private final TJEventCallback callback;
	private boolean preload;
	private boolean sent;

	public TJEvent(Context context, String name, TJEventCallback callback) {
		this.name = name;
		this.callback = callback;
	}

	public void enablePreload(boolean preload) {
		this.preload = preload;
	}

	public void send() {
		sent = true;
		callback.sendEventCompleted(this, true);
		if (preload) {
			callback.contentIsReady(this, 1);
		}
	}

	public boolean isContentReady() {
		return sent && preload;
	}

	public void showContent() {
		TapjoyConnect connect = TapjoyConnect.getTapjoyConnectInstance();
		callback.contentDidShow(this);
		connect.videoNotifier.videoStart();
		callback.didRequestAction(this, new TJEventRequest(new TJEventRequest.Callback() {
			@Override
			public void completed() {
				TapjoyLog.i(TAG, "Action request completed: " + name);
			}
		}));
		connect.earnTapPoints(CONTENT_REWARD);
		connect.videoNotifier.videoComplete();
		callback.contentDidDisappear(this);
	}
}
