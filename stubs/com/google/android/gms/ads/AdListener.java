// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the ad events that the app overrides.
package com.google.android.gms.ads;

public class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad( int errorCode )
	{
	}

	public void onAdClosed()
	{
	}
}
