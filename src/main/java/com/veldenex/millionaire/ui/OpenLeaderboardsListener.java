package com.veldenex.millionaire.ui;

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
				com.google.android.gms.games.c.j
				.a( activity.getApiClient() ),
				 0);
	}

}
