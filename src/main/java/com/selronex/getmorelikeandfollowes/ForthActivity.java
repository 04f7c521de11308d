/*
 * Shows a summary of a player name and a coin count handed over by the previous screen, then
 * offers a dialog to close the screen or open the app's store page. onCreate reads both values
 * from the launching intent into fields. It fills the two text views only when both are present
 * and the count is non-empty, and otherwise shows a toast; the banner ad loads either way. The
 * continue button opens the dialog built in displayDeliverRequestDialog, and each dialog button
 * dismisses it before acting.
 */
package com.selronex.getmorelikeandfollowes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ForthActivity extends Activity
{
	public static final String	TAG					=	"ForthActivity";
	
	/**
	 * Intent extra key under which ThirdActivity passes the coin count as a String; both screens
	 * must use this same constant.
	 */
	public static final String	EXTRA_NB_OF_COINS	=	"froefkfmrklfmerg";

	private TextView			mTxtResumePlayerName;
	private TextView			mTxtResumeCoins;
	private Button				mBtnContinue;

	/**
	 * Both fields stay null when the intent lacks the extras, which the check in onCreate relies
	 * on.
	 */
	private String				mPlayerName;
	private String				mNbOfCoins;
	
	private AdView 				mAdView;
	

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_forth );
		mAdView = (AdView) findViewById( R.id.adView );
		mTxtResumePlayerName = (TextView) findViewById( R.id.txt_resume_player_name );
		mTxtResumeCoins = (TextView) findViewById( R.id.txt_resume_coins );
		mBtnContinue = (Button) findViewById( R.id.btn_continue );
		mBtnContinue.setOnClickListener( new OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				displayDeliverRequestDialog();
			}
		} );

		Intent intent = getIntent();
		if( intent != null )
		{
			Log.d( TAG, "intent is not null" );
			// The name key is owned by ThirdActivity, which forwards the name here alongside the
			// count.
			mPlayerName = intent.getStringExtra( ThirdActivity.EXTRA_PLAYER_NAME );
			mNbOfCoins = intent.getStringExtra( EXTRA_NB_OF_COINS );
			Log.d( TAG, "player name : " + mPlayerName );
			Log.d( TAG, "coins       : " + mNbOfCoins );
		}

		Resources res = getResources();

		// The name may be empty but not null; the count must be non-null and non-empty. For
		// example, name "Sam" with count "" falls through to the toast and leaves the text views
		// as the layout defines them.
		if( mPlayerName != null && mNbOfCoins != null && ! TextUtils.isEmpty( mNbOfCoins ) )
		{
			// Each resource string is used as a format pattern, with the value as its single
			// argument.
			String strPlayerName = String.format( res.getString( R.string.your_player_name_is ), mPlayerName );
			String strCoins = String.format( res.getString( R.string.your_have_requested_coins ), mNbOfCoins );
			mTxtResumePlayerName.setText( strPlayerName );
			mTxtResumeCoins.setText( strCoins );
		}
		else
		{
			Toast.makeText( this, "Player name and/or coins are empty", Toast.LENGTH_SHORT ).show();
		}
		
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		mAdView.loadAd( adRequest_banner );
	}

	/**
	 * Builds a new untitled dialog on every call, so each tap on continue creates another one.
	 */
	public void displayDeliverRequestDialog()
	{
		final Dialog dialog = new Dialog( this );
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		dialog.setContentView( R.layout.dialog_deliver_request_layout );
		
		Button btnOk 		= (Button) dialog.findViewById( R.id.btn_ok );
		Button btnRateApp 	= (Button) dialog.findViewById( R.id.btn_rate_app );
		
		btnOk.setOnClickListener( new OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				dialog.dismiss();
				// Finishing after the dismiss returns to the screen below in the back stack, which
				// is ThirdActivity when it launched this one.
				finish();
			}
		} );
		
		btnRateApp.setOnClickListener( new OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				dialog.dismiss();
				// Builds the store URL from this app's own package name, and the system picks the
				// app that handles the view action.
				Intent fire = new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + getPackageName() ) );
				startActivity( fire );
			}
		} );
		
		dialog.show();
		
	}
}
