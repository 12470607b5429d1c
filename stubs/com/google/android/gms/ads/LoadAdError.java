// Stand-in for the AdMob SDK (see README): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	private final String message;

	/**
	 * Holds only a message; AdMob's also has a code and domain.
	 */
	public LoadAdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
