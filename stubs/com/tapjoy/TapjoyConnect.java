// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Hashtable;

/**
 * Keeps one Tap Points balance for the running app and answers each call at once through its notifier.
 */
public class TapjoyConnect {
	static final String CURRENCY_NAME = "Tap Points";
	static final int OFFER_WALL_VIEW = 0;
	private static TapjoyConnect instance;
	private int points;
	private boolean displayAdAutoRefresh;
	private boolean sessionActive;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;
	private TapjoyViewNotifier viewNotifier;
	TapjoyVideoNotifier videoNotifier;

	/**
	 * Refuses the connection when the app id or the secret key is empty.
	 */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
		instance = new TapjoyConnect();
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secretKey)) {
			notifier.connectFail();
		} else {
			notifier.connectSuccess();
		}
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void setVideoNotifier(TapjoyVideoNotifier notifier) {
		videoNotifier = notifier;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier) {
		points += amount;
		notifier.getAwardPointsResponse(CURRENCY_NAME, points);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > points) {
			notifier.getSpendPointsResponseFailed("Balance of " + points + " is too small to spend " + amount);
			return;
		}
		points -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, points);
	}

	/** Points earned by watching content, told to the earned-points notifier. */
	void earnTapPoints(int amount) {
		points += amount;
		earnedPointsNotifier.earnedTapPoints(amount);
	}

	/** Opens the offer wall and closes it again at once. */
	public void showOffers(TapjoyOffersNotifier notifier) {
		if (viewNotifier != null) {
			viewNotifier.viewWillOpen(OFFER_WALL_VIEW);
			viewNotifier.viewDidOpen(OFFER_WALL_VIEW);
		}
		notifier.getOffersResponse();
		if (viewNotifier != null) {
			viewNotifier.viewWillClose(OFFER_WALL_VIEW);
			viewNotifier.viewDidClose(OFFER_WALL_VIEW);
		}
	}

	public void enableDisplayAdAutoRefresh(boolean enable) {
		displayAdAutoRefresh = enable;
	}

	/** The banner is a plain view. */
	public void getDisplayAd(Context context, TapjoyDisplayAdNotifier notifier) {
		notifier.getDisplayAdResponse(new View(context));
	}

	public void appResume() {
		sessionActive = true;
	}

	public void appPause() {
		sessionActive = false;
	}
}
