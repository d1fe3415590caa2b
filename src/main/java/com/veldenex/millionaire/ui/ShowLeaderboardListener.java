package com.veldenex.millionaire.ui;

import android.content.Intent;
import android.view.View;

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
		Intent i = com.google.android.gms.games.c.k.a(
				activity.getApiClient() );
		activity.startActivityForResult( i, 10001 );
	}
}
