/*
 * Handles the choices of the end-of-match option dialog for the multiplayer screen: exit finishes
 * it, and cancel starts another match unless an interstitial ad was ready and shown instead.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.ui.widget.dialog.OptionDialogFragment;
import com.veldenex.millionaire.ui.widget.dialog.OptionDialogListener;

class GameFinishListener implements OptionDialogListener
{

//@formatter:off

final MultiplayerActivity activity;

GameFinishListener(MultiplayerActivity a)
{
    activity = a;
}

@Override
public void onExit( OptionDialogFragment dialog )
{
	activity.finish();
}

@Override
public void onCancel( OptionDialogFragment dialog )
{
	if ( !activity.adManager.showInterstitialIfReady() )
	{
	    // Mode 1 restarts the online game; other modes go back to matchmaking.
	    if ( activity.gameMode == 1 )
	    {
	        activity.startOnlineGame();
	    }
	    else
	    {
	        activity.startMatchmaking();
	    }
	}
}
//@formatter:on
    
}
