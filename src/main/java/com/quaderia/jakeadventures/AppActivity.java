package com.quaderia.jakeadventures;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher activity. It only hosts the TapjoyFragment, which the game calls for ads and Tap Points.
 */
public class AppActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored fragment is already attached under its tag.
		if (getSupportFragmentManager().findFragmentByTag(TapjoyFragment.TAG) == null) {
			getSupportFragmentManager().beginTransaction().add(new TapjoyFragment(), TapjoyFragment.TAG).commit();
		}
	}
}
