/*
 * Opens the Play Games screen listing all leaderboards through HomeActivity's Google API client,
 * started for a result with request code 0.
 */
package com.veldenex.millionaire.ui;

import com.google.android.gms.games.Games;

class OpenLeaderboardsListener implements ClickAction
{

	final HomeActivity activity;
	
	OpenLeaderboardsListener( HomeActivity a )
	{
	    activity = a;
	}

	@Override
	public void perform()
	{
		activity.startActivityForResult( 
				Games.Leaderboards
				.getAllLeaderboardsIntent( activity.getApiClient() ),
				 0);
	}

}
