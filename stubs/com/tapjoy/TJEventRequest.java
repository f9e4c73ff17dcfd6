// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

/**
 * An action that shown content asks the app to take. The app calls callback.completed() when done.
 */
public class TJEventRequest {
	public final Callback callback;

	TJEventRequest(Callback callback) {
		this.callback = callback;
	}

	public interface Callback {
		void completed();
	}
}
