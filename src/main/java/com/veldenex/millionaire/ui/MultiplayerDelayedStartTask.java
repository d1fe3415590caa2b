/*
 * Runnable that logs and then starts a multiplayer round through the activity's startRound, so the
 * round start can be run later.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.common.DebugLog;

class MultiplayerDelayedStartTask implements Runnable
{
    //@formatter:off

    final MultiplayerActivity activity;

    MultiplayerDelayedStartTask(MultiplayerActivity a)
    {
        activity = a;
    }

    @Override
    public void run()
    {
        DebugLog.logInfo( "MultiplayerActivity", "Delayed game started" );
        activity.startRound();
    }
    
    //@formatter:on
}
