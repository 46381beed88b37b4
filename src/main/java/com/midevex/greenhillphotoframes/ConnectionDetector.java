/*
 * Asks the platform ConnectivityManager whether an active network is connected. A missing service
 * or no active network both count as offline.
 */
package com.midevex.greenhillphotoframes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectionDetector {
	private final Context context;

	public ConnectionDetector(Context aContext) {
		this.context = aContext;
	}

	/**
	 * True when the connectivity service reports a connected network.
	 */
	public final boolean isConnectingToInternet() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null)
			return false;
		// This is null when there is no default network.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
