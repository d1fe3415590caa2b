/*
 * MultiplayerCallback that begins matchmaking when run, for example by MultiplayerScoreCallback
 * after the player's score has loaded.
 */
package com.veldenex.millionaire.ui;

class MultiplayerWaitListener implements MultiplayerCallback
{
   //@formatter:off

   final MultiplayerActivity activity;

   MultiplayerWaitListener(MultiplayerActivity a)
   {
       activity = a;
   }

   @Override
   public void onAction()
   {
       activity.startMatchmaking();
   }
//@formatter:on

}
