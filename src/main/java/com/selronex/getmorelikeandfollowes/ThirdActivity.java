/*
 * Receives the player name, asks for a coin count and forwards both to ForthActivity. onCreate
 * reads the name once from the launching intent and keeps it in a field so the continue listener
 * can send it on later. The count is read from the text field at click time, and only a non-empty
 * entry starts ForthActivity. Besides a banner, onCreate requests an interstitial ad whose
 * listener shows it as soon as it loads, so the full-screen ad can appear over the form at any
 * point after creation.
 */
package com.selronex.getmorelikeandfollowes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ThirdActivity extends Activity
{
	public static final String	TAG					=	"ThirdActivity";

	/**
	 * Key for the player name extra, shared with SecondActivity and ForthActivity so the name
	 * travels under one key through both hand-offs.
	 */
	public static final String	EXTRA_PLAYER_NAME	=	"gtfrfrjkfjb";

	private Button				mBtnContinue;
	private EditText			mTxtCoins;
	private String				mPlayerName;
	private AdView 				mAdView;
	private InterstitialAd 		mInterstitialAd;

	private CharSequence		nbOfCoins;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_third );
		Intent intent = getIntent();
		if( intent != null )
		{
			mPlayerName = intent.getStringExtra( EXTRA_PLAYER_NAME );
		}
		
		Toast.makeText( ThirdActivity.this, "Player Name is : " + mPlayerName, Toast.LENGTH_LONG ).show();
		
		mAdView 		= (AdView) findViewById( R.id.adView );
		mBtnContinue 	= (Button) findViewById( R.id.btn_continue );
		mTxtCoins 		= (EditText) findViewById( R.id.txt_coins );
		
	
		mBtnContinue.setOnClickListener( new OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				nbOfCoins = mTxtCoins.getText();
				
				if( nbOfCoins != null && ! TextUtils.isEmpty( nbOfCoins ) )
				{	
					Intent intent = new Intent( ThirdActivity.this, ForthActivity.class );
					// Forwards the stored name unchanged; the count is sent as a String so
					// ForthActivity can read it with getStringExtra.
					intent.putExtra( ThirdActivity.EXTRA_PLAYER_NAME, mPlayerName );
					intent.putExtra( ForthActivity.EXTRA_NB_OF_COINS, nbOfCoins.toString() );
					startActivity( intent );
				}
				else
				{
					Toast.makeText( ThirdActivity.this, R.string.error_coins, Toast.LENGTH_LONG ).show();
				}
			}
		} );
		
		AdRequest adRequest_banner = new AdRequest.Builder().build(); 
		mAdView.loadAd( adRequest_banner );
		
		
		mInterstitialAd = new InterstitialAd( this );
		// The ad unit id is taken from a string resource and must be set before loadAd is called.
		mInterstitialAd.setAdUnitId( getResources().getString( R.string.ADMOB_INTERSTITIAL_AD_ID ) );
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		
		mInterstitialAd.setAdListener( new AdListener(){
			
			@Override
			public void onAdLoaded() {
				Log.d( TAG, "Intersitial Ad Loaded successfully" );
				super.onAdLoaded();
				// Showing from the load callback means no separate readiness check is needed; a
				// failed load shows nothing.
				mInterstitialAd.show();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
			
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}
		});
		// Loading starts only after the listener is attached, so the load callback cannot be
		// missed.
		mInterstitialAd.loadAd( adRequestInterstitial );
		
	}

	
}
