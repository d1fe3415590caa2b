package com.veldenex.millionaire.ui;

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
				com.google.android.gms.games.c.g
				.a( activity.getApiClient() ),
				 0 );
	}

}
