/*
 * Reacts to the multiplayer option dialog by its mode number: exit finishes the activity, except
 * in mode 2 before the game has finished, where it shows round result 1 instead; cancel acts only
 * in mode 3.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.ui.widget.dialog.OptionDialogFragment;
import com.veldenex.millionaire.ui.widget.dialog.OptionDialogListener;

class MultiplayerDialogListener implements OptionDialogListener
{

//@formatter:off

final MultiplayerActivity activity;

MultiplayerDialogListener(MultiplayerActivity a)
{
    activity = a;
}

@Override
public void onExit( OptionDialogFragment dialog )
{
	switch( dialog.getMode() )
	{
		case 1:
			activity.finish();
			break;
		case 2:
			if( !activity.mGameFinished )
			{
			    activity.showRoundResult( 1 );
			}
			else
			{
			    activity.finish();
			}
			break;
		case 3:
			activity.finish();
			break;
	}
}

@Override
public void onCancel( OptionDialogFragment dialog )
{
	switch( dialog.getMode() )
	{
		case 3:
			// When no interstitial is shown, the game starts at once by the same gameMode branch
			// that MultiplayerAdListener uses after an ad closes.
			if ( !activity.adManager.showInterstitialIfReady() )
			{
			    if ( activity.gameMode == 1 )
			    {
			        activity.startOnlineGame();
			    }
			    else
			    {
			        activity.startMatchmaking();
			    }
			}
			break;
	}
	
}
//@formatter:on
    
}
