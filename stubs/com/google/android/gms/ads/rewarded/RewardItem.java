// Stand-in for the AdMob SDK (see README): the reward a rewarded ad earns.
package com.google.android.gms.ads.rewarded;

/**
 * AdMob's gives an amount and type; this one has neither.
 */
public interface RewardItem {
}
