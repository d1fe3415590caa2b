/*
 * Opens the Play Games select-opponents screen from the mode selection screen, asking for exactly
 * one opponent.
 */
package com.veldenex.millionaire.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.games.Games;

class InviteFriendsClickListener implements View.OnClickListener
{
	
	final MultiplayerModeSelectionActivity activity;
	
	InviteFriendsClickListener( MultiplayerModeSelectionActivity a )
	{
		activity = a;
	}

	@Override
	public void onClick( View v ) 
	{
		// one opponent to select
		Intent i = Games.RealTimeMultiplayer.getSelectOpponentsIntent(
				activity.getApiClient(), 1, 1 );
		// Its result comes back under request code 10000.
		activity.startActivityForResult( i, 10000 );
	}
}
