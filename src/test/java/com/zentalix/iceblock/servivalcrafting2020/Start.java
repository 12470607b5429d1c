// The start (see README): the host's part alone. It launches the app as the launcher does, prints
// its log, lets 10 minutes of app time pass, then closes it. Not part of the test run.
package com.zentalix.iceblock.servivalcrafting2020;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Builds whichever activity the package's launch intent names, so tests follow the manifest
	 * rather than a fixed class; it throws ClassNotFoundException if that class is missing.
	 */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).create().start().resume();
	}

	@Test
	public void run() throws ClassNotFoundException {
		// Prints each log line as it is written, for every tag.
		ShadowLog.stream = System.out;
		ActivityController<? extends Activity> app = launch();
		// Robolectric's paused looper runs every task due in that span at once, so no real time
		// passes.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
		app.pause().destroy();
	}
}
