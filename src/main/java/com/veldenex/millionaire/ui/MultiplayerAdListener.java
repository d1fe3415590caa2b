/*
 * When the ad is closed, continues into multiplayer: gameMode 1 starts an online game, and any
 * other mode starts matchmaking.
 */
package com.veldenex.millionaire.ui;

import com.google.android.gms.ads.AdListener;

class MultiplayerAdListener extends AdListener
{

//@formatter:off

final MultiplayerActivity activity;

MultiplayerAdListener(MultiplayerActivity a)
{
    activity = a;
}

@Override
public void onAdClosed()
{
	super.onAdClosed();
    if ( activity.gameMode == 1 )
    {
        activity.startOnlineGame();
    }
    else
    {
        activity.startMatchmaking();
    }
}

//@formatter:on
    
}
