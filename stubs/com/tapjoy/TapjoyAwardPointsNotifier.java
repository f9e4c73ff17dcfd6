// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

public interface TapjoyAwardPointsNotifier {
	void getAwardPointsResponse(String currencyName, int pointTotal);

	void getAwardPointsResponseFailed(String error);
}
