/*
 * Checks that the manifest's launch intent opens Info, and that the first child of its content
 * frame shows the install_info_text string.
 */
package com.brilevan.christmasclock;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoTest
{
	@Test
	public void launcherOpensInfoScreenWithInstallText()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Info.class.getName(), launch.getComponent().getClassName());

		Info info = Robolectric.buildActivity(Info.class, launch).setup().get();
		ViewGroup content = info.findViewById(android.R.id.content);
		// The first child of android.R.id.content is the view the activity set as its content.
		assertEquals(info.getString(R.string.install_info_text), ((TextView) content.getChildAt(0)).getText().toString());
	}
}
