/*
 * Option dialog listener for the single-player game: exiting the dialog quits the game through the
 * activity, while cancelling does nothing here.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.ui.widget.dialog.OptionDialogFragment;
import com.veldenex.millionaire.ui.widget.dialog.OptionDialogListener;

class NewGameDialogListener implements OptionDialogListener
{

	//@formatter:off

    final NewGameActivity activity;

    NewGameDialogListener(NewGameActivity a)
    {
        activity = a;
    }

	@Override
	public void onExit(OptionDialogFragment dialog) 
	{
		activity.quitGame();
	}

	@Override
	public void onCancel(OptionDialogFragment dialog) 
	{}
	
	//@formatter:on

}
