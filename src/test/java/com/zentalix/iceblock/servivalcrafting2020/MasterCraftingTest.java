/*
 * Drives the app under Robolectric and judges it by the lines it logs. Each test first calls
 * launch(), which sets controller and app for the helpers; tick() then steps the main looper. The
 * helpers and assertions read the app's show22 and diLoading fields, and the lines logged under
 * the tags rere and UnityAds. logSince cuts the shared ShadowLog at an index taken before each
 * step, so each check sees only what that step logged.
 */
package com.zentalix.iceblock.servivalcrafting2020;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MasterCraftingTest {
	// enough ticks that a random choice with even odds is missed once in a billion runs at most
	private static final int TICKS = 100;
	private ActivityController<? extends Activity> controller;
	private MasterCrafting app;

	// launches the app as the launcher does
	private void launch() throws ClassNotFoundException {
		controller = Start.launch();
		app = (MasterCrafting) controller.get();
		// Runs the tasks that launch posted to the main looper, such as the ad loads, so their
		// onAdLoaded lines are logged before a test reads the log.
		shadowOf(getMainLooper()).idle();
	}

	// what the app and the Unity Ads stand-in logged from the given entry on, a line each
	private static String logSince(int from) {
		StringBuilder log = new StringBuilder();
		List<ShadowLog.LogItem> items = ShadowLog.getLogs();
		// Entries before from belong to earlier steps; from must not pass the log's size, or
		// subList throws.
		for (ShadowLog.LogItem item : items.subList(from, items.size())) {
			if (item.tag.equals("rere") || item.tag.equals("UnityAds")) {
				log.append(item.tag).append(": ").append(item.msg).append('\n');
			}
		}
		return log.toString();
	}

	// runs the main looper to the next tick and a second past it; returns what was logged
	private String tick() {
		// A tick is known by show22 changing. Up to 100 looper tasks run one at a time to find it,
		// so a tick more than 100 tasks away fails the assertion below.
		int show = app.show22, from = ShadowLog.getLogs().size();
		for (int i = 0; i < 100 && app.show22 == show; i++) {
			shadowOf(getMainLooper()).runOneTask();
		}
		assertNotEquals("no tick came", show, app.show22);
		// The extra second lets tasks the tick posted run and log before the log is read, such as
		// the interstitial's reload after it is dismissed.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		return logSince(from);
	}

	@Test
	public void launchLoadsBothAdMobAdsAndInitialisesUnityAds() throws Exception {
		// Unity Ads keeps its state for the whole process: start it as a new process would
		Field initialized = UnityAds.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		// Without this reset, an earlier test in the same JVM leaves initialized true, and isReady
		// below would pass even if launch never initialised Unity Ads.
		initialized.set(null, false);
		launch();
		// Exactly one load line each for the interstitial and rewarded ads, and no ad shown at
		// launch.
		assertEquals("rere: onAdLoaded\nrere: onAdLoaded\n", logSince(0));
		assertTrue(UnityAds.isReady("Rewarded_Android"));
	}

	@Test
	public void ticksRotateTheAdsAndStopWhilePaused() throws Exception {
		launch();
		for (int i = 1; i <= 6; i++) {
			String log = tick();
			boolean admob = log.contains("rere: The ad was shown.") || log.contains("rere: onAdShowedFullScreenContent");
			boolean unity = log.matches("(?s).*UnityAds: Showing (Rewarded|Interstitial)_Android\n.*");
			assertEquals(i % 3, app.show22);
			// After tick i, show22 is i % 3. Tick 1 sets 1 and shows AdMob alone, tick 2 sets 2
			// and shows Unity alone, and tick 3 sets 0 and shows exactly one of the two.
			assertTrue(log, i % 3 == 1 ? admob && !unity : i % 3 == 2 ? unity && !admob : admob != unity);
		}
		controller.pause();
		int from = ShadowLog.getLogs().size();
		// An hour passes with nothing logged and show22 still 0, its value after tick 6, so the
		// ticks stopped while paused; tick() after resume asserts that they start again.
		shadowOf(getMainLooper()).idleFor(Duration.ofHours(1));
		assertEquals("", logSince(from));
		assertEquals(0, app.show22);
		controller.resume();
		tick();
	}

	@Test
	public void interstitialShowsAfterTheLoadingDialogAndFallsBackToUnity() throws Exception {
		launch();
		String log = "";
		for (int i = 0; i < TICKS && app.diLoading == null; i++) {
			log = tick();
		}
		DialogLoading dialog = app.diLoading;
		assertNotNull("no interstitial tick came", dialog);
		TextView text = (TextView) ((ViewGroup) dialog.findViewById(11).getParent()).getChildAt(1);
		assertEquals("Loading Ads...", text.getText().toString());
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertFalse(dialog.isShowing());
		assertTrue(log, log.contains("rere: The ad was shown.\nrere: The ad was dismissed.\nrere: onAdLoaded\n"));

		// shown on a finishing activity, it fails and a Unity ad stands in
		app.finish();
		for (int i = 0; i < TICKS && app.diLoading == dialog; i++) {
			log = tick();
		}
		assertTrue(log, log.contains("rere: The ad failed to show.\nUnityAds: Showing "));
	}

	@Test
	public void rewardedAdRewardsTheUserAndIsLoadedAgain() throws Exception {
		launch();
		String log = "";
		for (int i = 0; i < TICKS && !log.contains("onAdShowedFullScreenContent"); i++) {
			log = tick();
		}
		assertTrue(log, log.contains("rere: onAdShowedFullScreenContent\nrere: The user earned the reward.\n"
				+ "rere: onAdDismissedFullScreenContent\nrere: onAdLoaded\n"));
	}

	@Test
	public void failedLoadsAreLoggedAndTicksFallBack() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		launch();
		String error = "rere: No active network: the ad was not loaded.\n";
		// One error per ad type, and nothing else logged at launch.
		assertEquals(error + error, logSince(0));
		boolean unityForInterstitial = false, rewardedNotReady = false;
		for (int i = 0; i < TICKS && !(unityForInterstitial && rewardedNotReady); i++) {
			String log = tick();
			// show22 of 1 marks the interstitial tick; with no interstitial loaded, that tick must
			// show Unity instead.
			unityForInterstitial |= app.show22 == 1 && log.contains("UnityAds: Showing ");
			rewardedNotReady |= log.contains("rere: The rewarded ad wasn't ready yet.");
		}
		assertTrue(unityForInterstitial && rewardedNotReady);
	}
}
