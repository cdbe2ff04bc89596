/*
 * Robolectric tests of the widget provider. Each test binds widget ids through the shadow
 * AppWidgetManager and sends APPWIDGET_UPDATE through update(). It then reads back the views the
 * provider pushed, using getViewFor. The layout checks compare the root view's id with a layout
 * resource id, so they expect each clock layout's root to carry that id. The provider reads the
 * chosen clock from the "ChristmasClockPrefs" file, keyed by the widget id as a string. install()
 * puts fake packages in the shadow package manager, and the provider's tap action is built from
 * them.
 */
package com.brilevan.christmasclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ChristmasClockWidgetProviderTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);

	/** Binds the widget ids to the provider and sends them APPWIDGET_UPDATE, as the widget host does. */
	private void update(int... appWidgetIds)
	{
		ComponentName provider = new ComponentName(app, ChristmasClockWidgetProvider.class);
		for (int appWidgetId : appWidgetIds)
			shadowOf(appWidgetManager).bindAppWidgetId(appWidgetId, provider);
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds));
		// Delivers the queued broadcast so the provider runs before the caller asserts; without
		// idling, getViewFor would not yet hold the provider's views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Installs an app with one content provider and a launcher activity; returns that activity. */
	private ComponentName install(String packageName, String providerName)
	{
		ProviderInfo provider = new ProviderInfo();
		provider.packageName = packageName;
		provider.name = providerName;
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.packageName = packageName;
		packageInfo.providers = new ProviderInfo[] { provider };
		// Only the providers array is filled in, so the test's only signal for an alarm app is the
		// content provider's name.
		ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
		packageManager.installPackage(packageInfo);

		// The launcher class is the package name plus ".Main", for example
		// "com.example.deskclock.Main", which the tap test compares with the started component.
		ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// The MAIN/LAUNCHER filter makes this activity the one a launch-intent lookup finds for
		// the package.
		packageManager.addActivityIfNotPresent(launcher);
		packageManager.addIntentFilterForActivity(launcher, filter);
		return launcher;
	}

	private View clockOf(int appWidgetId)
	{
		return shadowOf(appWidgetManager).getViewFor(appWidgetId).findViewById(R.id.clock);
	}

	@Test
	public void eachWidgetShowsItsStoredClockOrClockOne()
	{
		// commit() writes synchronously, so the value under key "1" is in place before the update
		// broadcast is handled.
		app.getSharedPreferences("ChristmasClockPrefs", Context.MODE_PRIVATE).edit().putInt("1", R.layout.christmas_clock5_layout).commit();
		update(1, 2);

		assertEquals(R.layout.christmas_clock5_layout, shadowOf(appWidgetManager).getViewFor(1).getId());
		// Widget 2 has no stored entry, so it falls back to the first clock layout.
		assertEquals(R.layout.christmas_clock1_layout, shadowOf(appWidgetManager).getViewFor(2).getId());
	}

	@Test
	public void tapOnTheClockOpensTheAppWithAnAlarmProvider()
	{
		// The notes app is installed first and must be passed over, so the choice depends on the
		// provider's name and not on install order.
		install("com.example.notes", "com.example.notes.NotesProvider");
		ComponentName alarmApp = install("com.example.deskclock", "com.example.deskclock.AlarmProvider");
		update(1);

		clockOf(1).performClick();
		// Returns and removes the first activity intent started so far, or null if none was
		// started.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(alarmApp, started.getComponent());
	}

	@Test
	public void withoutAnAlarmAppTheClockShowsWithNoTapAction()
	{
		install("com.example.notes", "com.example.notes.NotesProvider");
		update(1);

		clockOf(1).performClick();
		// No started activity means the click had no pending intent attached.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
