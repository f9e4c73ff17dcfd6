/*
 * Launches AppActivity under Robolectric and drives its TapjoyFragment, judging each call by the
 * log lines written under the fragment's tag. The Tapjoy classes answer every call at once, so the
 * whole callback chain of a call is logged before the next assertion runs. The balance lives in
 * one static TapjoyConnect instance, and each test expects it to start at 0.
 */
package com.quaderia.jakeadventures;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TapjoyFragmentTest {
	private ActivityController<AppActivity> controller;
	private TapjoyFragment fragment;

	@Before
	public void launch() {
		// setup() runs create, start and resume, so the fragment added in onCreate is attached and
		// started before any test body runs.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		fragment = (TapjoyFragment) controller.get().getSupportFragmentManager().findFragmentByTag(TapjoyFragment.TAG);
	}

	private static List<String> log() {
		return log(TapjoyFragment.TAG);
	}

	private static List<String> log(String tag) {
		// Only the message text is kept, in the order the lines were written.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static String lastLine() {
		List<String> log = log();
		// An empty log makes this throw an index error.
		return log.get(log.size() - 1);
	}

	@Test
	public void startConnectsAndPreloadsVideo() {
		assertTrue(log().contains("Tapjoy send event 'video_unit' completed, contentAvailable: true"));
		assertTrue(log().contains("Start of Tapjoy session"));
	}

	@Test
	public void spendIsRefusedBelowItsCostAndAwardsAddUp() {
		// With a cost of 25 and an award of 10, as the messages show: spending is refused at 0,
		// awards bring the balance to 10, 20 and 30, and the spend leaves 5.
		fragment.spendTapPoints();
		assertEquals("spendTapPoints error: Balance of 0 is too small to spend 25", lastLine());
		fragment.awardTapPoints();
		assertEquals("Tap Points: 10", lastLine());
		fragment.awardTapPoints();
		fragment.awardTapPoints();
		fragment.spendTapPoints();
		assertEquals("Tap Points: 5", lastLine());
		// Clearing first makes the whole-log check exact, so getTapPoints must log exactly these
		// three lines.
		ShadowLog.clear();
		fragment.getTapPoints();
		assertEquals(asList("currencyName: Tap Points", "pointTotal: 5", "Tap Points: 5"), log());
	}

	@Test
	public void closingTheOfferWallRefreshesTheBalance() {
		ShadowLog.clear();
		// The offer wall opens and closes within this call, so the balance refresh on close is
		// logged right after the success line.
		fragment.showOffers();
		assertEquals(asList("showOffers succeeded", "currencyName: Tap Points", "pointTotal: 0", "Tap Points: 0"), log());
	}

	@Test
	public void directPlayVideoEarnsPointsAndPreloadsTheNextOne() {
		ShadowLog.clear();
		// One call runs show, start, the 5-point reward, completion and close. The balance refresh
		// is expected twice, and then the next video unit is preloaded.
		fragment.GetDirectPlayVideoAd();
		assertEquals(asList("Tapjoy direct play content did show", "video has started",
				"You've just earned 5 Tap Points!", "video has completed",
				"currencyName: Tap Points", "pointTotal: 5", "Tap Points: 5",
				"Tapjoy direct play content did disappear",
				"currencyName: Tap Points", "pointTotal: 5", "Tap Points: 5",
				"Tapjoy send event 'video_unit' completed, contentAvailable: true",
				"Tapjoy direct play content is ready"), log());

		ShadowLog.clear();
		// The first pause and resume after the video must log nothing. The second must end the
		// session and start a new one.
		controller.pause().resume();
		assertEquals(emptyList(), log());
		controller.pause().resume();
		assertEquals(asList("End of Tapjoy session", "Start of Tapjoy session"), log());
	}

	@Test
	public void destroyedFragmentGetsNoMoreBalanceRefreshes() {
		// After destroy, the offers response is still logged but no balance refresh may follow.
		controller.pause().stop().destroy();
		ShadowLog.clear();
		fragment.showOffers();
		assertEquals(asList("showOffers succeeded"), log());
	}

	@Test
	public void displayAdDeliversABanner() {
		fragment.DisplayAd();
		assertEquals("getDisplayAd success", lastLine());
	}

	@Test
	public void testEventBringsTheActivityBackAndRefreshesTheBalance() {
		fragment.sendEventTapjoy();
		// CLEAR_TOP with SINGLE_TOP brings the running AppActivity forward instead of stacking a
		// new one.
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
		// The completed action request is logged under the event tag, not the fragment tag.
		assertEquals(asList("Action request completed: test_unit"), log("TJEvent"));
		assertTrue(log().contains("Tapjoy event content did disappear"));
		// The 5 comes from the reward for watching the event content.
		assertEquals("Tap Points: 5", lastLine());
	}

	@Test
	public void refusedConnectIsLogged() {
		ShadowLog.clear();
		// An empty app id and secret key make the connect fail. This also replaces the static
		// instance with a fresh one.
		TapjoyConnect.requestTapjoyConnect(controller.get(), "", "", new Hashtable<String, Object>(), new TapjoyConnectNotifier() {
			@Override
			public void connectSuccess() {
				fragment.onConnectSuccess();
			}

			@Override
			public void connectFail() {
				fragment.onConnectFail();
			}
		});
		assertEquals(asList("Tapjoy connect call failed.", "Tapjoy connect failed!"), log());
	}
}
