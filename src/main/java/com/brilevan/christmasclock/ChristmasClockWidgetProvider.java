package com.brilevan.christmasclock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.RemoteViews;

import java.util.List;

/**
 * Widget provider. Each widget instance shows the clock layout stored for its widget ID in
 * ChristmasClockPrefs.
 */
public class ChristmasClockWidgetProvider extends AppWidgetProvider
{
	// Log
	private static final String LOG_TAG = "ChristmasClock";

	// Preference names
	private static final String PREFS_NAME = "ChristmasClockPrefs";
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		buildUpdate(context, appWidgetManager, appWidgetIds);
	}
            
	/**
	 * Static so ClockSelectActivity can push an update right after it saves a layout choice.
	 */
	public static void buildUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) 
	{
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);
		Intent alarmLaunchIntent = null;
		
		// Find alarm clock app that has word "Alarm" in a provider name.
		if (!packages.isEmpty()) 
		{
			for (PackageInfo pi : packages)
			{
				if (pi.providers != null)
				{
					// loop all providers in a package
					for (int j=0; j<pi.providers.length; ++j)
					{
						// The break only leaves the provider loop. A match in a later package that
						// can be launched overwrites one found earlier.
						if (pi.providers[j].name.contains("Alarm")) // actually there could be many that fits
						{
							Intent launchIntent = packageManager.getLaunchIntentForPackage(pi.providers[j].packageName);
							if (launchIntent != null)
								alarmLaunchIntent = launchIntent;
							break;
						}
					}
				}
			}
		}
		

		// Layout IDs are stored per widget ID
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		
		// loop all widgets instances
		for (int i = 0; i < appWidgetIds.length; i++)
		{
			// Get layout ID stored for this widget:
			int layoutId = settings.getInt(String.valueOf(appWidgetIds[i]), -1);
			// -1 means no layout is stored for this widget ID, so clock 1 is used.
			if (layoutId == -1)
				layoutId = R.layout.christmas_clock1_layout; // default layout
			
			// Get widget layout:
			RemoteViews remoteViews = new RemoteViews(
					context.getPackageName(), layoutId);
			
			// Without a launch intent the widget gets no click action.
			if (alarmLaunchIntent != null)
			{
				// Launch the alarm clock found when clicking widget
				PendingIntent pending = PendingIntent.getActivity(context, 0, alarmLaunchIntent, 0);
				remoteViews.setOnClickPendingIntent(R.id.clock, pending);
			}
			
			// Update the widget
			appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
		}
	}
}
