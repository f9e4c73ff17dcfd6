// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

public interface TJEventCallback {
	void sendEventCompleted(TJEvent event, boolean isContentAvailable);

	void sendEventFail(TJEvent event, TJError error);

	void contentIsReady(TJEvent event, int status);

	void contentDidShow(TJEvent event);

	void contentDidDisappear(TJEvent event);

	void didRequestAction(TJEvent event, TJEventRequest request);
}
