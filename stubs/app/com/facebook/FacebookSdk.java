// Stand-in for the Facebook SDK (not served by any registry reached here): nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}
}
