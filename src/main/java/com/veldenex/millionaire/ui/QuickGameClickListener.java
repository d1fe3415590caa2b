/*
 * Click listener that opens MultiplayerActivity from the given mode-selection activity through
 * ActivityNavigator, whatever view was clicked.
 */
package com.veldenex.millionaire.ui;

import android.view.View;

import com.veldenex.millionaire.common.ActivityNavigator;

class QuickGameClickListener implements View.OnClickListener
{
	
	final MultiplayerModeSelectionActivity activity;
	
	QuickGameClickListener( MultiplayerModeSelectionActivity a )
	{
		activity = a;
	}

	@Override
	public void onClick( View v ) 
	{
		ActivityNavigator.startActivity( activity, MultiplayerActivity.class );
	}
}
