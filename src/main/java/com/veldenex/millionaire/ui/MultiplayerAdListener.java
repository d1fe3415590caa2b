package com.veldenex.millionaire.ui;

class MultiplayerAdListener extends com.google.android.gms.ads.a_2
{

//@formatter:off

final MultiplayerActivity activity;

MultiplayerAdListener(MultiplayerActivity a)
{
    activity = a;
}

@Override
public void c()
{
	super.c();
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
