/*
 * Walks through the app as a user would, printing one line after each stage. First the launch
 * intent opens the Info screen. Next, widget 1 is bound and updated, and its layout name is
 * printed. Finally, the configure activity is read from the provider's XML metadata and opened for
 * widget 1. launch() builds whatever activity class an intent names, so both the launcher's and
 * the XML's choices are used as they stand.
 */
package com.brilevan.christmasclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app under Robolectric the way Android does and prints what comes out.
 * Its name matches no test pattern, so only `mvn -q test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		PackageManager packageManager = app.getPackageManager();

		// The launcher starts the MAIN/LAUNCHER activity of the manifest.
		Activity info = launch(packageManager.getLaunchIntentForPackage(app.getPackageName()));
		ViewGroup content = info.findViewById(android.R.id.content);
		System.out.println("Info screen: " + ((TextView) content.getChildAt(0)).getText());

		// A widget is added on the home screen: the host binds an id and sends the first update.
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);
		ComponentName provider = new ComponentName(app, ChristmasClockWidgetProvider.class);
		shadowOf(appWidgetManager).bindAppWidgetId(1, provider);
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { 1 }));
		shadowOf(Looper.getMainLooper()).idle();
		// The root view's id is the layout resource id, so getResourceEntryName prints a name such
		// as "christmas_clock1_layout"; widget 1 has no stored clock.
		int shownLayout = shadowOf(appWidgetManager).getViewFor(1).getId();
		System.out.println("Widget shows: " + app.getResources().getResourceEntryName(shownLayout));

		// Then the host opens the configure activity that the provider info names.
		XmlResourceParser providerInfo = packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA)
				.loadXmlMetaData(packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
		while (providerInfo.next() != XmlResourceParser.START_TAG);
		// The first start tag is the provider's root element, and its android:configure attribute
		// holds the configure activity's class name.
		String configure = providerInfo.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
		Activity select = launch(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, configure)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
		System.out.println("Configure screen: " + ((TextView) select.findViewById(R.id.current_num_text)).getText());
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException
	{
		// The class is loaded from the intent's component name; asSubclass throws
		// ClassCastException if that class is not an Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
