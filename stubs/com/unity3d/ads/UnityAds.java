// Stand-in for the Unity Ads SDK (see README): an ad is ready once initialised, and is finished as soon as it is shown.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
	public enum UnityAdsInitializationError {
	}

	public enum UnityAdsError {
	}

	public enum FinishState {
		COMPLETED
	}

	private static final List<IUnityAdsListener> listeners = new ArrayList<>();
	private static boolean initialized;

	public static void addListener(IUnityAdsListener listener) {
		listeners.add(listener);
	}

	public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
		initialized = true;
		listener.onInitializationComplete();
	}

	public static boolean isReady(String placementId) {
		// Any placement ID is ready once initialised, unlike Unity Ads, which readies each
		// placement on its own.
		return initialized;
	}

	public static void show(Activity activity, String placementId) {
		Log.d("UnityAds", "Showing " + placementId);
		for (IUnityAdsListener listener : listeners) {
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		}
	}
}
