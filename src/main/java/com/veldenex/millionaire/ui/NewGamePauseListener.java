/*
 * Click listener that pauses the single-player game's progress view on every tap, whichever view
 * was clicked.
 */
package com.veldenex.millionaire.ui;

import android.view.View;

class NewGamePauseListener implements View.OnClickListener
{
	//@formatter:off
	
	final NewGameActivity activity;

	NewGamePauseListener( NewGameActivity a) 
	{
	    activity = a;
	}


	@Override
	public void onClick( View v)
	{
		activity.progressView.pause();
	}

	//@formatter:on
}
