// Stand-in for the Tapjoy SDK (ads and offer wall, not rebuilt): in memory, no network, no UI.
package com.tapjoy;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(android.view.View view);

	void getDisplayAdResponseFailed(String error);
}
