// Stand-in for the AdMob SDK (see README): an interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		// The ad unit ID and request are ignored; AdMob loads for that unit.
		load(context, new InterstitialAd(), loadCallback);
	}

	public void show(Activity activity) {
		show(activity, () -> {
		});
	}
}
