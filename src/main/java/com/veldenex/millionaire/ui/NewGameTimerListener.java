/*
 * When its timer finishes, reveals the outcome of the chosen answer: it plays a true or false
 * sound from the engine's verdict, marks and animates each button that holds a correct answer,
 * then starts the total timer.
 */
package com.veldenex.millionaire.ui;

import java.util.Iterator;

import com.veldenex.millionaire.common.TimerListener;
import com.veldenex.millionaire.ui.widget.buttons.AnswerButton;

class NewGameTimerListener implements TimerListener
{

    //@formatter:off
    
    final NewGameActivity activity;
    
    NewGameTimerListener(NewGameActivity a)
    {
        activity = a;
    }

    @Override
    public void onTimerStarted()
    {}

    @Override
    public void onTimerTick( long millisSinceStart )
    {}

    @Override
    public void onTimerPaused()
    {}

    @Override
    public void onTimerFinished()
    {
        if ( activity.gameEngine.isSelectedCorrect() )
        {
            activity.soundPlayer.playTrue();
        }
        else
        {
            activity.soundPlayer.playFalse();
        }
        // Every button is checked, not only the selected one, so a wrong choice still shows where
        // the correct answer was.
        Iterator< AnswerButton > i = activity.answerButtons.iterator();
        while( i.hasNext() )
        {
            AnswerButton answerButton = i.next();
            Integer answerId = answerButton.getAnswerId();
            if( activity.gameEngine.isCorrectAnswer( answerId ) )
            {
                answerButton.showCorrect();
                answerButton.startAnimation( activity.alphaAnimation );
            }
        }
        // totalTimer starts last, so the next timed step begins only after the sound and
        // highlights are set.
        activity.totalTimer.start();
    }

    @Override
    public void onTimerStopped()
    {}

    // @formatter:on
}
