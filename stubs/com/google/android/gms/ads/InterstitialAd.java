// Stand-in for the Google Mobile Ads SDK, which no registry here serves: loading succeeds at once, showing closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener	mAdListener;

	public InterstitialAd( Context context )
	{
	}

	public void setAdUnitId( String adUnitId )
	{
	}

	public void setAdListener( AdListener adListener )
	{
		mAdListener = adListener;
	}

	public void loadAd( AdRequest adRequest )
	{
		// Runs before loadAd returns; the SDK calls back later, after its request completes.
		mAdListener.onAdLoaded();
	}

	public void show()
	{
		mAdListener.onAdClosed();
	}
}
