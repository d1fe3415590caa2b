/*
 * Opens the Play Games achievements screen through HomeActivity's Google API client, started for a
 * result with request code 0.
 */
package com.veldenex.millionaire.ui;

import com.google.android.gms.games.Games;

class OpenAchievementsListener implements ClickAction
{

	final HomeActivity activity;
	
	OpenAchievementsListener( HomeActivity a )
	{
	    activity = a;
	}

	@Override
	public void perform()
	{
		activity.startActivityForResult( 
				Games.Achievements
				.getAchievementsIntent( activity.getApiClient() ),
				 0 );
	}

}
