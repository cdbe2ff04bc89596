// Stand-in for the ad SDK's AdSenseSpec, which can't be had here: it takes the settings the
// configure screen builds and keeps none of them, since no ad is ever fetched.
package com.google.ads;

public class AdSenseSpec
{
	public enum AdType { TEXT }

	public AdSenseSpec(String clientId)
	{
	}

	public AdSenseSpec setCompanyName(String companyName)
	{
		return this;
	}

	public AdSenseSpec setAppName(String appName)
	{
		return this;
	}

	public AdSenseSpec setKeywords(String keywords)
	{
		return this;
	}

	public AdSenseSpec setChannel(String channel)
	{
		return this;
	}

	public AdSenseSpec setAdType(AdType adType)
	{
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled)
	{
		return this;
	}
}
