/*
 * Connects a fragment to the Tapjoy SDK and routes its callbacks back into the fragment. onCreate
 * starts the connect request, and onConnectSuccess then preloads the 'video_unit' event and
 * registers earned-points, view and video notifiers on the shared connect instance. The fragment
 * is the callback for that event and for point-balance queries, so closing a view, finishing a
 * video or dismissing event content all lead to a reply in getUpdatePoints. Showing content sets
 * shouldTransition, which makes the next onPause and onResume skip appPause and appResume. The
 * other public methods each send one request (spend 25, award 10, offers, banner) whose result is
 * only logged.
 */
package com.quaderia.jakeadventures;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.tapjoy.TJError;
import com.tapjoy.TJEvent;
import com.tapjoy.TJEventCallback;
import com.tapjoy.TJEventRequest;
import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoyOffersNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;

import java.util.Hashtable;

public class TapjoyFragment extends Fragment implements View.OnClickListener, TJEventCallback, TapjoyNotifier {
	public final static String TAG = "TapjoyFragment";
	/**
	 * Set by the earned-points notifier and cleared by the next getUpdatePoints, so it marks the
	 * first balance reply that follows an earn.
	 */
	boolean earnedPoints = false;
	
	/**
	 * Null until the connect call succeeds; it is replaced with a fresh preloaded event each time
	 * its content disappears.
	 */
	private TJEvent directPlayEvent;
	/**
	 * True once content has been shown; only onResume clears it, so exactly one pause/resume pair
	 * skips the session calls.
	 */
	private boolean shouldTransition;
	/**
	 * The last availability reported by sendEventCompleted for the direct play event;
	 * GetDirectPlayVideoAd checks it before using directPlayEvent.
	 */
	private boolean dpEventContentIsAvailable;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
		connectFlags.put("enable_logging", "true");
		String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
		String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";

		// Nothing else is set up until connectSuccess fires, because the event and the notifiers
		// are created in onConnectSuccess.
		TapjoyConnect.requestTapjoyConnect(getActivity(), tapjoyAppID, tapjoySecretKey, connectFlags,
				new TapjoyConnectNotifier() {
					@Override
					public void connectSuccess() {
						onConnectSuccess();				
					}
					
					@Override
					public void connectFail() {
						onConnectFail();
					}
				});
	}
	
	/**
	 * Runs only from the connect success callback; passing this as the event callback sends the
	 * result of each send to sendEventCompleted or sendEventFail below.
	 */
	public void onConnectSuccess() {
		// setup direct play event
		directPlayEvent = new TJEvent(getActivity(), "video_unit", this);
		// Preloading is turned on before send so the content can be cached ahead of a later
		// GetDirectPlayVideoAd call.
		directPlayEvent.enablePreload(true);
		directPlayEvent.send();
		
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(
				new TapjoyEarnedPointsNotifier() {
					@Override
					public void earnedTapPoints(int amount) {
						// The flag is read and cleared when the balance reply reaches
						// getUpdatePoints.
						earnedPoints = true;
						Log.i(TAG, "You've just earned " + amount + " Tap Points!");
					}
				});

		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(
				new TapjoyViewNotifier() {
					@Override
					public void viewWillOpen(int viewType) {
					}

					@Override
					public void viewWillClose(int viewType) {
					}

					@Override
					public void viewDidOpen(int viewType) {
					}

					@Override
					public void viewDidClose(int viewType) {
						// Closing any Tapjoy view re-queries the balance; the reply comes to
						// getUpdatePoints because this fragment is the TapjoyNotifier.
						TapjoyConnect.getTapjoyConnectInstance().getTapPoints(TapjoyFragment.this);
					}
				});

		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(
				new TapjoyVideoNotifier() {
					@Override
					public void videoStart() {
						Log.i(TAG, "video has started");

					}

					@Override
					public void videoError(int statusCode) {
						Log.i(TAG, "there was an error with the video: " + statusCode);

					}

					@Override
					public void videoComplete() {
						Log.i(TAG, "video has completed");
						// A completed video may have changed the balance, so it is fetched again.
						TapjoyConnect.getTapjoyConnectInstance().getTapPoints(TapjoyFragment.this);
					}
				});
	}
	
	public void onConnectFail() {
		Log.e(TAG, "Tapjoy connect call failed.");
		Log.i(TAG, "Tapjoy connect failed!");
	}
	
	/**
	 * Asynchronous; the result arrives in getUpdatePoints or getUpdatePointsFailed.
	 */
	public void getTapPoints() {
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	}

	/**
	 * Spends a fixed 25 points; the reply is only logged.
	 */
	public void spendTapPoints() {
		// fire away Tap Point spend
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(25,
				new TapjoySpendPointsNotifier() {

					public void getSpendPointsResponseFailed(String error) {
						Log.i(TAG, "spendTapPoints error: " + error);
					}

					public void getSpendPointsResponse(String currencyName,
							int pointTotal) {
						Log.i(TAG, currencyName + ": " + pointTotal);
					}
				});
	}

	/**
	 * Awards a fixed 10 points; the reply is only logged.
	 */
	public void awardTapPoints() {
		// fire away TapPoint award
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(10,
				new TapjoyAwardPointsNotifier() {

					public void getAwardPointsResponseFailed(String error) {
						Log.i(TAG, "awardTapPoints error: " + error);
					}

					public void getAwardPointsResponse(String currencyName,
							int pointTotal) {
						Log.i(TAG, currencyName + ": " + pointTotal);
					}
				});
	}

	public void showOffers() {
		// fire away show offers
		TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier() {

			public void getOffersResponseFailed(String error) {
				Log.i(TAG, "showOffers error: " + error);
			}

			public void getOffersResponse() {
				Log.i(TAG, "showOffers succeeded");
			}
		});
	}

	/**
	 * Content is shown only when both checks pass: the last send reported content and the SDK
	 * reports it ready. Setting shouldTransition then keeps the pause and resume caused by the
	 * content from ending the session.
	 */
	public void GetDirectPlayVideoAd() {
		if (dpEventContentIsAvailable) {
			if (directPlayEvent.isContentReady()) {
				directPlayEvent.showContent();
				shouldTransition = true;
			} else {
				Log.i(TAG, "Direct play video not ready to show");
			}
		} else {
			Log.i(TAG, "No direct play video to show");
		}
	}
	
	/**
	 * onPause turns auto-refresh off and onResume turns it back on. The banner view passed to
	 * getDisplayAdResponse is only logged and is never attached to a layout.
	 */
	public void DisplayAd() {
		// Enable auto refresh of the banner
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(true);

		// Request an ad banner
		TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(getActivity(), new TapjoyDisplayAdNotifier() {
			public void getDisplayAdResponse(View view) {
				Log.i(TAG, "getDisplayAd success");
			}
			public void getDisplayAdResponseFailed(String error) {
				Log.i(TAG, "getDisplayAd error: " + error);
			}
		});
	}
	
	/**
	 * Sends a one-off 'test_unit' event with its own callback, separate from directPlayEvent; its
	 * content is shown as soon as send reports it available.
	 */
	public void sendEventTapjoy() {
		TJEvent testEvent = new TJEvent(getActivity(), "test_unit", new TJEventCallback() {
	    	@Override
	        public void sendEventCompleted(TJEvent event, boolean isContentAvailable) {
	    		Log.i(TAG, "Tapjoy send event completed, contentAvailable: " + isContentAvailable);
	    		
	    		// show the content if available
	            if (isContentAvailable) {
					event.showContent();
					// This marks the transition just as GetDirectPlayVideoAd does, so the
					// content's pause and resume skip the session calls.
					shouldTransition = true;
				}
	    	}
	    	
	    	@Override
			public void sendEventFail(TJEvent event, TJError error) {
	    		Log.i(TAG, "Tapjoy send event failed with error: " + error.message);
			}
	    	
	    	@Override
			public void contentDidShow(TJEvent event) {
	    		TapjoyLog.i(TAG, "Tapjoy event content did show");
	    	}
	    	
	    	@Override
			public void contentDidDisappear(TJEvent event) {
	    		TapjoyLog.i(TAG, "Tapjoy event content did disappear");
				// Dismissed content may have changed the balance, so it is fetched into
				// getUpdatePoints.
				TapjoyConnect.getTapjoyConnectInstance().getTapPoints(TapjoyFragment.this);
	    	}
	    	
	    	@Override
			public void contentIsReady(TJEvent event, int cacheStatus) {
			}

			@Override
			public void didRequestAction(TJEvent event, TJEventRequest request) {
				// Bring the app's activity back to the front
				Intent intent = new Intent(getActivity(), AppActivity.class);
		        // CLEAR_TOP with SINGLE_TOP finishes activities above an existing AppActivity and
		        // delivers the intent to it instead of creating a new instance.
		        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        startActivity(intent);

		        // Let TapJoy know the action has completed
		        request.callback.completed();
			}
		});
		testEvent.send();
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The connect instance outlives this fragment, so its notifiers must not call back into it.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(null);
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(null);
		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(null);
 	}
 
	@Override
	public void onResume() {
		super.onResume();
		// This undoes the auto-refresh disable done in onPause.
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(true);
		
		// For auto-transitioning flows to/from Tapjoy activities/views.
		if (shouldTransition) {
			// For example, showContent sets the flag, onPause returns before appPause, and this
			// branch clears it and returns before appResume, so one ad does not split the session.
			shouldTransition = false;
			return;
		}
		
        TapjoyConnect.getTapjoyConnectInstance().appResume();
        Log.i(TAG, "Start of Tapjoy session");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
		
		// For auto-transitioning flows to/from Tapjoy activities/views.
		if (shouldTransition) {
			// The flag stays set here so the matching onResume also skips and then clears it.
			return;
		}
		
        TapjoyConnect.getTapjoyConnectInstance().appPause();
        Log.i(TAG, "End of Tapjoy session");
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Log.i(TAG, "getTapPoints error: " + error);
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Log.i(TAG, "currencyName: " + currencyName);
		Log.i(TAG, "pointTotal: " + pointTotal);
		
		// Clearing the flag means only the first balance reply after an earn takes this branch.
		if (earnedPoints) {
			Log.i(TAG, currencyName + ": " + pointTotal);
			earnedPoints = false;
		} else {
			Log.i(TAG, currencyName + ": " + pointTotal);
		}
	}
	
	@Override
	public void sendEventCompleted(TJEvent event, boolean isContentAvailable) {
		// Called for each send of directPlayEvent, including the ones after it is recreated, so
		// this always holds the newest result.
		dpEventContentIsAvailable = isContentAvailable;
		Log.i(TAG, "Tapjoy send event 'video_unit' completed, contentAvailable: " + isContentAvailable);
	}

	@Override
	public void sendEventFail(TJEvent event, TJError error) {
		Log.i(TAG, "Tapjoy send event 'video_unit' failed with error: " + error.message);
	}

	@Override
	public void contentIsReady(TJEvent event, int status) {
		Log.i(TAG, "Tapjoy direct play content is ready");
	}
	
	@Override
	public void contentDidShow(TJEvent event) {
		Log.i(TAG, "Tapjoy direct play content did show");
	}

	@Override
	public void contentDidDisappear(TJEvent event) {
		Log.i(TAG, "Tapjoy direct play content did disappear");
		
		// The balance is refreshed before the event is replaced.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
		
		// Recreate the video display event as soon as the old one disappears
		// so the next one can be preloaded.
		directPlayEvent = new TJEvent(getActivity(), "video_unit", this);
		directPlayEvent.enablePreload(true);
		directPlayEvent.send();
	}
	
	@Override
	public void didRequestAction(TJEvent event, TJEventRequest request) {
	}
}
