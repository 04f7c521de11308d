/*
 * Asks for a player name and passes it on to ThirdActivity. The continue button reads the text
 * field at click time and rejects an empty entry with a toast. Otherwise it starts ThirdActivity
 * with the name as a String extra under ThirdActivity's key. A banner ad is loaded once in
 * onCreate.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SecondActivity extends Activity
{
	public static final String	TAG					=	"SecondActivity";

	private Button				mBtnContinue;
	private EditText			mTxtPlayerName;

	private AdView 				mAdView;
	
	/**
	 * Holds the field's text from the latest click only and is rewritten on each tap.
	 */
	CharSequence				playerName;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_second );
		mAdView 		= (AdView) findViewById( R.id.adView );
		mBtnContinue 	= (Button) findViewById( R.id.btn_continue );
		mTxtPlayerName 	= (EditText) findViewById( R.id.txt_player_name );
		mBtnContinue.setOnClickListener( new OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				playerName = mTxtPlayerName.getText();
				if( playerName != null && ! TextUtils.isEmpty( playerName ) )
				{
					Log.d( TAG, "Second Activity  ; player name is : " + playerName );
					Intent intent =  new Intent( SecondActivity.this, ThirdActivity.class );
					// Converted to String because ThirdActivity reads it back with getStringExtra,
					// which expects a String value rather than the editable text object.
					intent.putExtra( ThirdActivity.EXTRA_PLAYER_NAME, playerName.toString() );
					startActivity( intent );
				}
				else
				{
					Toast.makeText( SecondActivity.this, R.string.error_player_name, Toast.LENGTH_LONG ).show();
				}
			}
		} );
		
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		mAdView.loadAd( adRequest_banner );
	}
}
