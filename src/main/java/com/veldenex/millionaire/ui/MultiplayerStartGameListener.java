/*
 * MultiplayerCallback that starts an online game; MultiplayerScoreCallback can run it once the
 * player's score is loaded.
 */
package com.veldenex.millionaire.ui;

class MultiplayerStartGameListener implements MultiplayerCallback
{
//@formatter:off

final MultiplayerActivity activity;

MultiplayerStartGameListener(MultiplayerActivity a)
{
    activity = a;
}

@Override
public void onAction()
{
    activity.startOnlineGame();
}
//@formatter:on
    
}
