// Stand-in for the AdMob SDK (see README): what its interstitial and rewarded ads share.
// An ad loads when the device has an active network, and is closed as soon as it is shown.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
	private FullScreenContentCallback callback;

	protected static <AdT> void load(Context context, AdT ad, AdLoadCallback<AdT> loadCallback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (network != null && network.isConnected()) {
				loadCallback.onAdLoaded(ad);
			} else {
				loadCallback.onAdFailedToLoad(new LoadAdError("No active network: the ad was not loaded."));
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	protected void show(Activity activity, Runnable reward) {
		if (activity.isFinishing()) {
			callback.onAdFailedToShowFullScreenContent(new AdError());
			return;
		}
		// Unlike AdMob, which shows an ad with no content callback set, this throws
		// NullPointerException when none was set.
		callback.onAdShowedFullScreenContent();
		callback.onAdImpression();
		reward.run();
		callback.onAdDismissedFullScreenContent();
	}
}
