/*
 * Records a tapped answer in the single-player game: it passes the button's answer id to the game
 * engine, locks the answer buttons and starts the activity's single timer.
 */
package com.veldenex.millionaire.ui;

import android.view.View;

import com.veldenex.millionaire.common.DebugLog;
import com.veldenex.millionaire.ui.widget.buttons.AnswerButton;

class AnswerClickListener implements View.OnClickListener
{
	//@formatter:off

	final NewGameActivity activity;

	AnswerClickListener(NewGameActivity a)
	{
	    activity = a;
	}

	@Override
     public void onClick(View v) 
     {
		DebugLog.logInfo("NewGameActivity", "onAnswerButtonClickListener fired");
    	if (v instanceof AnswerButton)
    	{
    		Integer id = ((AnswerButton)v).getAnswerId();
    		DebugLog.logInfo("NewGameActivity", "getAnswerId: "+id);
    		activity.gameEngine.setSelectedAnswer( id );
    		activity.soundPlayer.playPods();
    		activity.answerButtons.disableAll();
    		// Setting answerSelected makes LifelineClickListener ignore lifeline taps until
    		// NewGameRoundListener clears it.
    		activity.answerSelected = true;
    		((AnswerButton) v).showSelected();
    		activity.singleTimer.start();
    	}
     }

	//@formatter:on
}
