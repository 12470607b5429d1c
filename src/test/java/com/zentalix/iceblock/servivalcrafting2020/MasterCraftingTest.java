package com.zentalix.iceblock.servivalcrafting2020;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MasterCraftingTest {
	// what the app and the Unity Ads stand-in logged from the given entry on, a line each
	private static String logSince(int from) {
		StringBuilder log = new StringBuilder();
		List<ShadowLog.LogItem> items = ShadowLog.getLogs();
		for (ShadowLog.LogItem item : items.subList(from, items.size())) {
			if (item.tag.equals("rere") || item.tag.equals("UnityAds")) {
				log.append(item.tag).append(": ").append(item.msg).append('\n');
			}
		}
		return log.toString();
	}

	@Test
	public void launchLoadsBothAdMobAdsAndInitialisesUnityAds() throws Exception {
		// Unity Ads keeps its state for the whole process: start it as a new process would
		Field initialized = UnityAds.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.set(null, false);
		Start.launch();
		shadowOf(getMainLooper()).idle();
		assertEquals("rere: onAdLoaded\nrere: onAdLoaded\n", logSince(0));
		assertTrue(UnityAds.isReady("Rewarded_Android"));
		assertEquals(34, RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion);
	}
}
