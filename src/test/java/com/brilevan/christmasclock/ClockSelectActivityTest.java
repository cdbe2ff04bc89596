/*
 * Tests the configure screen, which configureWidget7 opens the way the widget host does for a
 * newly added widget 7. The shadow registered on the class lets the real ViewAnimator code decide
 * which child is shown, so the switcher's current view can be checked. assertShows checks four
 * things against one clock number: the "n of 9" counter, the shown layout, and whether prev and
 * next are enabled. Selecting a clock writes to the same preferences file the widget provider
 * reads, and the test then checks the widget's views for id 7.
 */
package com.brilevan.christmasclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import com.google.ads.GoogleAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The shadows listed in Config apply to every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClockSelectActivityTest.ShadowRealViewAnimator.class)
public class ClockSelectActivityTest
{
	/** Lets the real ViewAnimator run: Robolectric's own shadow keeps an index of its own of the shown child. */
	@Implements(ViewAnimator.class)
	public static class ShadowRealViewAnimator extends ShadowViewGroup
	{
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);

	/** Opens the configure screen as the widget host does when widget 7 is added. */
	private ActivityController<ClockSelectActivity> configureWidget7()
	{
		// The id is bound before the activity opens, so its widget update reaches a bound id and
		// getViewFor(7) has views afterwards.
		shadowOf(appWidgetManager).bindAppWidgetId(7, new ComponentName(app, ChristmasClockWidgetProvider.class));
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.setClass(app, ClockSelectActivity.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
		// setup() runs the activity through create, start, post-create, resume and becoming
		// visible.
		return Robolectric.buildActivity(ClockSelectActivity.class, intent).setup();
	}

	private static void click(Activity activity, int buttonId)
	{
		activity.findViewById(buttonId).performClick();
	}

	private static void assertShows(Activity activity, int clock)
	{
		assertEquals(clock + " of 9", ((TextView) activity.findViewById(R.id.current_num_text)).getText().toString());
		// The layout is looked up by name. For clock 3 that is "christmas_clock3_layout"; an
		// unknown name gives 0, so the next assertion fails.
		int layoutId = activity.getResources().getIdentifier("christmas_clock" + clock + "_layout", "layout", activity.getPackageName());
		assertEquals(layoutId, ((ViewSwitcher) activity.findViewById(R.id.clock_view)).getCurrentView().getId());
		// Prev is enabled only above 1 and next only below 9. At clock 1, prev is disabled and
		// next is enabled.
		assertEquals(clock > 1, activity.findViewById(R.id.prev_clock).isEnabled());
		assertEquals(clock < 9, activity.findViewById(R.id.next_clock).isEnabled());
	}

	@Test
	public void nextAndPrevWalkTheNineClocksAndTheShownOneSurvivesRecreation()
	{
		ActivityController<ClockSelectActivity> controller = configureWidget7();
		assertShows(controller.get(), 1);
		for (int clock = 2; clock <= 9; clock++)
		{
			click(controller.get(), R.id.next_clock);
			assertShows(controller.get(), clock);
		}
		// There is no tenth clock layout, so the index stays on the last one.
		click(controller.get(), R.id.next_clock);
		assertShows(controller.get(), 9);

		// recreate() destroys and rebuilds the activity with its saved instance state, so clock 9
		// must come back from that state.
		controller.recreate();
		assertShows(controller.get(), 9);
		for (int clock = 8; clock >= 1; clock--)
		{
			click(controller.get(), R.id.prev_clock);
			assertShows(controller.get(), clock);
		}
		// A prev click at the first clock leaves the index at 1.
		click(controller.get(), R.id.prev_clock);
		assertShows(controller.get(), 1);
	}

	@Test
	public void selectSavesTheShownClockUpdatesTheWidgetAndReturnsItsId()
	{
		ClockSelectActivity activity = configureWidget7().get();
		// Two next clicks from clock 1 reach clock 3, which is why the layout expected below is
		// christmas_clock3_layout.
		click(activity, R.id.next_clock);
		click(activity, R.id.next_clock);
		click(activity, R.id.select_clock);

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// A default of -1 makes a missing extra fail rather than match.
		assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertEquals(R.layout.christmas_clock3_layout, app.getSharedPreferences("ChristmasClockPrefs", Context.MODE_PRIVATE).getInt("7", -1));
		assertEquals(R.layout.christmas_clock3_layout, shadowOf(appWidgetManager).getViewFor(7).getId());
	}

	@Test
	public void leavingByBackCancelsTheConfiguration()
	{
		ClockSelectActivity activity = configureWidget7().get();
		// Back must finish with RESULT_CANCELED and no saved choice.
		activity.onBackPressed();

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}

	@Test
	public void opensWithTheAdBanner()
	{
		// The ad view here is the stub class, so this proves only that the layout inflates an
		// adview of that type.
		assertTrue(configureWidget7().get().findViewById(R.id.adview) instanceof GoogleAdView);
	}
}
