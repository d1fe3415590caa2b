/*
 * Runnable that, when run, logs and asks the MultiplayerActivity to show the GameOverDialog it was
 * given; it holds both, so the dialog can be shown later from wherever the task is run.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.common.DebugLog;
import com.veldenex.millionaire.ui.widget.dialog.GameOverDialog;

class GameFinishedDialogTask implements Runnable
{
    
    // @formatter:off

    final MultiplayerActivity activity;
    final GameOverDialog dialog;

    GameFinishedDialogTask( MultiplayerActivity a, GameOverDialog d )
    {
        activity = a;
        dialog = d;
    }

    @Override
    public void run()
    {
        DebugLog.logInfo( "MultiplayerActivity",
                "showOnGameFinishedDialog" );
        activity.showGameFinishedDialog( dialog );
    }
    
    // @formatter:on

}
