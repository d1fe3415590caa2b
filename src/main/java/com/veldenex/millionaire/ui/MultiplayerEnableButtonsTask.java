/*
 * Runnable that lets the player answer in a multiplayer round: it logs the step, starts the
 * activity's game timer and then enables the answer buttons.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.common.DebugLog;

class MultiplayerEnableButtonsTask implements Runnable
{
    //@formatter:off
    
     final MultiplayerActivity activity;

     MultiplayerEnableButtonsTask(MultiplayerActivity a)
     {
        activity = a;
     }

     @Override
     public void run()
     {
                DebugLog.logInfo("MultiplayerActivity", "Enabling buttons and starting GameTimer");
                activity.gameTimer.start();
                activity.setAnswerButtonsEnabled(true);
       }
      //@formatter:on
}
