/*
 * Home screen action that navigates to MultiplayerModeSelectionActivity through ActivityNavigator,
 * without extras.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.common.ActivityNavigator;

class OpenMultiplayerListener implements ClickAction
{

	final HomeActivity activity;
	
	OpenMultiplayerListener( HomeActivity a )
	{
	    activity = a;
	}

	@Override
	public void perform()
	{
		ActivityNavigator.startActivity(activity, MultiplayerModeSelectionActivity.class);
	}

}
