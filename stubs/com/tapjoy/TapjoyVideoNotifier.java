// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

public interface TapjoyVideoNotifier {
	void videoStart();

	void videoError(int statusCode);

	void videoComplete();
}
