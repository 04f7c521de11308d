/*
 * Walks the app's screens under Robolectric, from the launcher intent through a player-name screen
 * and a coins screen to a resume screen whose Continue button shows a dialog. Robolectric records
 * started activities but does not open them, so each helper reads the intent the last click queued
 * and builds that activity itself, passing the intent so its extras arrive. Toasts and dialogs are
 * read through Robolectric's "latest" shadows, so each assertion must come right after the action
 * it checks.
 */
package com.selronex.getmorelikeandfollowes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith( RobolectricTestRunner.class )
public class AppTest
{
	/**
	 * Opens any explicit intent by loading the class named in its component; asSubclass throws if
	 * that class is not an Activity.
	 */
	private static Activity open( Intent intent ) throws Exception
	{
		Class<? extends Activity> type = Class.forName( intent.getComponent().getClassName() ).asSubclass( Activity.class );
		// setup() takes the activity through create, start and resume, so views and toasts from
		// onCreate exist when this returns.
		return Robolectric.buildActivity( type, intent ).setup().get();
	}

	private static Activity launch() throws Exception
	{
		// The launcher intent names the app's main activity, which the first test requires to be
		// SecondActivity.
		return open( RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage( "com.selronex.getmorelikeandfollowes" ) );
	}

	// types text into a field, presses Continue and returns the screen that this opens, or null
	private static Activity submit( Activity activity, int field, String text ) throws Exception
	{
		( (EditText) activity.findViewById( field ) ).setText( text );
		activity.findViewById( R.id.btn_continue ).performClick();
		// Takes the queued intent off the shadow's list, so it is read once; a refused empty input
		// queues nothing and gives null.
		Intent next = shadowOf( activity ).getNextStartedActivity();
		return next == null ? null : open( next );
	}

	private static Activity resume() throws Exception
	{
		// Name "Bob" then coins "500" reach ForthActivity; if either step were refused, the outer
		// submit would get null and throw.
		return submit( submit( launch(), R.id.txt_player_name, "Bob" ), R.id.txt_coins, "500" );
	}

	/**
	 * Relies on Continue showing a dialog; getLatestDialog gives the most recent one shown.
	 */
	private static Dialog deliverDialog( Activity resume )
	{
		resume.findViewById( R.id.btn_continue ).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static String text( Activity activity, int id )
	{
		// The cast also covers EditText, which extends TextView.
		return ( (TextView) activity.findViewById( id ) ).getText().toString();
	}

	@Test
	public void startsOnNameScreenFromLauncher() throws Exception
	{
		Activity activity = launch();
		assertTrue( activity instanceof SecondActivity );
		assertTrue( activity.findViewById( R.id.txt_player_name ) instanceof EditText );
		assertTrue( activity.findViewById( R.id.adView ).isShown() );
	}

	@Test
	public void nameOpensCoinsScreenAndEmptyNameIsRefused() throws Exception
	{
		Activity activity = launch();
		// An empty name must start nothing and toast the error string instead.
		assertNull( submit( activity, R.id.txt_player_name, "" ) );
		assertEquals( activity.getString( R.string.error_player_name ), ShadowToast.getTextOfLatestToast() );
		Activity coins = submit( activity, R.id.txt_player_name, "Bob" );
		assertTrue( coins instanceof ThirdActivity );
		assertEquals( "Player Name is : Bob", ShadowToast.getTextOfLatestToast() );
	}

	@Test
	public void coinsOpenResumeAndEmptyCoinsAreRefused() throws Exception
	{
		Activity coins = submit( launch(), R.id.txt_player_name, "Bob" );
		assertNull( submit( coins, R.id.txt_coins, "" ) );
		assertEquals( coins.getString( R.string.error_coins ), ShadowToast.getTextOfLatestToast() );
		Activity resume = submit( coins, R.id.txt_coins, "500" );
		assertTrue( resume instanceof ForthActivity );
		assertEquals( "Your player name is: Bob", text( resume, R.id.txt_resume_player_name ) );
		assertEquals( "You have requested 500 coins", text( resume, R.id.txt_resume_coins ) );
	}

	@Test
	public void resumeWithoutExtrasToasts() throws Exception
	{
		// Built with no intent, so the resume screen finds neither extra.
		Activity resume = Robolectric.buildActivity( ForthActivity.class ).setup().get();
		assertEquals( "Player name and/or coins are empty", ShadowToast.getTextOfLatestToast() );
		assertEquals( "", text( resume, R.id.txt_resume_coins ) );
	}

	@Test
	public void dialogOkClosesDialogAndScreen() throws Exception
	{
		Activity resume = resume();
		Dialog dialog = deliverDialog( resume );
		dialog.findViewById( R.id.btn_ok ).performClick();
		assertFalse( dialog.isShowing() );
		// OK must finish the resume screen as well as dismiss the dialog.
		assertTrue( resume.isFinishing() );
	}

	@Test
	public void dialogRateAppOpensStorePage() throws Exception
	{
		Activity resume = resume();
		Dialog dialog = deliverDialog( resume );
		dialog.findViewById( R.id.btn_rate_app ).performClick();
		assertFalse( dialog.isShowing() );
		// Rate App dismisses only the dialog and leaves the screen open while the store page is
		// viewed.
		assertFalse( resume.isFinishing() );
		Intent store = shadowOf( resume ).getNextStartedActivity();
		assertEquals( Intent.ACTION_VIEW, store.getAction() );
		// The store link is expected to carry the app's package name as its id.
		assertEquals( Uri.parse( "http://play.google.com/store/apps/details?id=com.selronex.getmorelikeandfollowes" ), store.getData() );
	}
}
