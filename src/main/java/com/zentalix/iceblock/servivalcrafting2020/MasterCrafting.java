/*
 * Extends MainActivity to show full-screen ads on a randomized timer. onCreate starts AdMob, which
 * then preloads one interstitial and one rewarded ad, and starts Unity Ads. It then calls
 * styleShowMe to arm a handler that fires every 120–160 seconds, and each firing steps a counter
 * that decides which network shows next. interstitialAd and rewardedAd hold a loaded ad; they are
 * cleared once it closes or fails, and a reload is requested. onPause cancels the pending timer
 * and onResume re-arms it.
 */
package com.zentalix.iceblock.servivalcrafting2020;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mojang.minecraftpe.MainActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class MasterCrafting extends MainActivity implements IUnityAdsListener {
	private static final String TAG = "rere";
	/**
	 * Counts timer ticks 1, 2, 3 and resets to 0 on the third tick, so the cycle is: an AdMob ad,
	 * then a Unity ad, then a random pick.
	 */
	int show22 = 0;
	/**
	 * The one handler that holds the pending ad timer; onPause clears all of its callbacks.
	 */
	private Handler handler;

	/**
	 * Keeps the latest loading dialog so that hideDia dismisses the one that showDia opened.
	 */
	DialogLoading diLoading;

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		try {
			handler = new Handler();
			initAdMob();
			UnityAds.addListener(this);
			UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
				@Override
				public void onInitializationComplete() {

				}

				@Override
				public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
				}
			});

		} catch (Exception e) {
		}
		// Runs outside the try, so the timer is armed even if ad setup throws; onResume calls it
		// again, but the clearing step inside keeps a single timer pending.
		styleShowMe();
	}

	@Override
	public void onUnityAdsStart(String placementId) {
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
	}

	@Override
	public void onUnityAdsReady(String placementId) {
	}

	private void styleShowMe() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The delay is 120000 ms plus 0–39999 ms, e.g. a draw of 15000 gives 135
					// seconds.
					int time = 120000 + new Random().nextInt(40000);
					// Clearing first means repeated calls, such as onCreate followed by onResume,
					// replace the pending timer instead of stacking a second one.
					handler.removeCallbacksAndMessages(null);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							show22++;
							// Tick 1 is a coin flip between the AdMob interstitial and the AdMob
							// rewarded ad.
							if (show22 == 1) {
								if (new Random().nextBoolean()) {
									showInterstitial();
								} else {
									showRewardedVideo();
								}
							}
							if (show22 == 2) {
								showUnity();
							}
							// Tick 3 resets the counter, then picks Unity with probability 1/2,
							// the interstitial 1/4 and the rewarded ad 1/4.
							if (show22 == 3) {
								show22 = 0;
								if (new Random().nextBoolean()) {
									showUnity();
								} else if (new Random().nextBoolean()) {
									showInterstitial();
								} else {
									showRewardedVideo();
								}
							}
							// Re-arms itself after every tick, so the cycle goes on until onPause
							// clears the handler.
							styleShowMe();
						}
					}, time);
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * A coin flip picks one Unity placement; if that one isn't ready, nothing is shown and the
	 * other placement is not tried.
	 */
	private void showUnity() {
		try {
			if (new Random().nextBoolean()) {
				if (UnityAds.isReady("Rewarded_Android")) {
					UnityAds.show(this, "Rewarded_Android");
				}
			} else if (UnityAds.isReady("Interstitial_Android")) {
				UnityAds.show(this, "Interstitial_Android");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

	}

	private void initAdMob() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MobileAds.initialize(MasterCrafting.this, new OnInitializationCompleteListener() {
						@Override
						public void onInitializationComplete(InitializationStatus initializationStatus) {
							// Both loads start only after initialization completes; until then the
							// ad fields stay null and show calls take their fallback paths.
							loadInterAd();
							loadRewardedAd();
						}
					});
				}
			});
		} catch (Exception e) {
		}
	}

	// IntersAd
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID_Inter = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	protected void loadInterAd() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AdRequest adRequest = new AdRequest.Builder().build();
					InterstitialAd.load(MasterCrafting.this, AD_UNIT_ID_Inter, adRequest,
							new InterstitialAdLoadCallback() {
								@Override
								public void onAdLoaded(@NonNull InterstitialAd ad) {
									interstitialAd = ad;
									Log.d(TAG, "onAdLoaded");
									// Attaching the callback at load time means every shown
									// interstitial triggers a reload when it closes or fails,
									// whichever path showed it.
									interstitialAd.setFullScreenContentCallback(
											new FullScreenContentCallback() {
												@Override
												public void onAdDismissedFullScreenContent() {
													// Called when fullscreen content is dismissed.
													// Make sure to set your reference to null so you don't
													// show it a second time.
													interstitialAd = null;
													Log.d(TAG, "The ad was dismissed.");
													// Reloading right after dismissal keeps an
													// interstitial ready for a later tick.
													loadInterAd();
												}

												@Override
												public void onAdFailedToShowFullScreenContent(AdError adError) {
													// Called when fullscreen content failed to show.
													// Make sure to set your reference to null so you don't
													// show it a second time.
													interstitialAd = null;
													Log.d(TAG, "The ad failed to show.");
													// When showing fails, the tick falls back to a Unity
													// ad and a new interstitial is requested.
													showUnity();
													loadInterAd();
												}

												@Override
												public void onAdShowedFullScreenContent() {
													// Called when fullscreen content is shown.
													Log.d(TAG, "The ad was shown.");
												}

												@Override
												public void onAdImpression() {
													// Called when an impression is recorded for an ad.
												}
											});
								}

								@Override
								public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
									// Handle the error
									Log.d(TAG, loadAdError.getMessage());
									// Nothing retries here; the next showInterstitial call finds
									// the field null and starts a new load.
									interstitialAd = null;

								}
							});
				}
			});
		} catch (Exception e) {
		}
	}

	private void showInterstitial() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (interstitialAd != null) {
						// The loading dialog appears 500 ms before the ad is shown, and hideDia
						// waits another 400 ms before dismissing it.
						showDia();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								hideDia();
								interstitialAd.show(MasterCrafting.this);
							}
						}, 500);

					} else {
						// With no interstitial loaded, this tick shows a Unity ad instead and
						// requests a new interstitial.
						showUnity();
						loadInterAd();
					}
				}
			});
		} catch (Exception e) {
		}
	}

	// RewardedAd
	private static final String AD_UNIT_ID_RewardVideo = "YOUR_ADMOB_REWARDED_UNIT_ID";
	private RewardedAd rewardedAd;

	private void loadRewardedAd() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A request is made only when no rewarded ad is held, so an ad that is already
					// loaded isn't replaced.
					if (rewardedAd == null) {
						AdRequest adRequest = new AdRequest.Builder().build();
						RewardedAd.load(MasterCrafting.this, AD_UNIT_ID_RewardVideo,
								adRequest, new RewardedAdLoadCallback() {
									@Override
									public void onAdLoaded(@NonNull RewardedAd ad) {
										rewardedAd = ad;
										Log.d(TAG, "onAdLoaded");
									}

									@Override
									public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
										Log.d(TAG, loadAdError.getMessage());
										rewardedAd = null;
									}
								});
					} else {
						// When an ad is already held, this call shows a Unity ad instead of
						// loading.
						showUnity();
					}
				}
			});
		} catch (Exception e) {
		}
	}

	private void showRewardedVideo() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (rewardedAd != null) {
						// The callback is set just before each show; when the ad closes or fails
						// it clears the field and reloads.
						rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdShowedFullScreenContent() {
								// Called when ad is shown.
								Log.d(TAG, "onAdShowedFullScreenContent");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								Log.d(TAG, "onAdFailedToShowFullScreenContent");
								rewardedAd = null;
								showUnity();
								loadRewardedAd();
							}

							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when ad is dismissed.
								// Don't forget to set the ad reference to null so you
								// don't show the ad a second time.
								rewardedAd = null;
								Log.d(TAG, "onAdDismissedFullScreenContent");
								loadRewardedAd();

							}
						});
						rewardedAd.show(MasterCrafting.this, new OnUserEarnedRewardListener() {
							@Override
							public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
								Log.d(TAG, "The user earned the reward.");
							}
						});
					} else {
						Log.d(TAG, "The rewarded ad wasn't ready yet.");
						// This tick shows nothing; the load only prepares an ad for a later tick.
						loadRewardedAd();
					}
				}
			});
		} catch (Exception e) {
		}
	}

	private void showDia() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Each call makes a new dialog and overwrites the previous reference.
					diLoading = new DialogLoading(MasterCrafting.this);
					diLoading.getWindow().setBackgroundDrawableResource(
							android.R.color.transparent);
					diLoading.setCancelable(false);
					diLoading.show();
				}
			});
		} catch (Exception e) {
		}
	}

	private void hideDia() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// Dismisses whichever dialog diLoading refers to when the 400 ms ends.
							diLoading.dismiss();
						}
					}, 400);
				}
			});
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Creates the handler if it is still null, so styleShowMe always has one to post to.
		if (handler == null) {
			handler = new Handler();
		}
		styleShowMe();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (handler != null) {
			// Removing every callback stops the ad timer while paused; onResume then starts a
			// fresh random delay, so the countdown restarts instead of continuing.
			handler.removeCallbacksAndMessages(null);
		}
	}
}
