/*
 * Opens the Play Games invitation inbox through the mode selection activity's API client, started
 * for a result with request code 10001, whichever view was clicked.
 */
package com.veldenex.millionaire.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.Games;

class ShowLeaderboardListener implements View.OnClickListener
{
	
	final MultiplayerModeSelectionActivity activity;
	
	ShowLeaderboardListener( MultiplayerModeSelectionActivity a )
	{
		activity = a;
	}

	@Override
	public void onClick( View v ) 
	{
		Intent i = Games.Invitations.getInvitationInboxIntent(
				activity.getApiClient() );
		activity.startActivityForResult( i, 10001 );
	}
}
