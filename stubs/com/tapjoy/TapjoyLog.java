// Stand-in for the Tapjoy SDK, which is not rebuilt: in memory, no network, no UI.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
