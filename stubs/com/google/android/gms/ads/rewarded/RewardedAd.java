// Stand-in for the AdMob SDK (see README): a rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
		// The ad unit ID and request are ignored here, unlike AdMob.
		load(context, new RewardedAd(), loadCallback);
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		show(activity, () -> listener.onUserEarnedReward(new RewardItem() {
		}));
	}
}
