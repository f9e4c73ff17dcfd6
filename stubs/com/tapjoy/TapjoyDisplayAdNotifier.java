// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(android.view.View view);

	void getDisplayAdResponseFailed(String error);
}
