// Stand-in for the ad SDK's GoogleAdView, which can't be had here: a plain, empty view that
// lets the configure screen inflate and run. It fetches and shows no ads.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GoogleAdView extends View
{
	public GoogleAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void showAds(AdSenseSpec adSenseSpec)
	{
	}
}
