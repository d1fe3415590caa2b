/*
 * Acts only when its timer finishes in the single-player game: it clears answerSelected so
 * lifelines respond again, then continues after a correct answer or shows game over after a wrong
 * one.
 */
package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.common.TimerListener;

class NewGameRoundListener implements TimerListener
{

    //@formatter:off
    
    final NewGameActivity activity;
    
    NewGameRoundListener(NewGameActivity a)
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
        activity.answerSelected = false;
        if ( activity.gameEngine.isSelectedCorrect() )
        {
            activity.showCurrentQuestion();
            // On the final level, a correct answer ends the game with a record; otherwise the
            // level advances before loadQuestion is called.
            if ( activity.gameEngine.getGameState().isFinalLevel() )
            {
                activity.endGameWithRecord();
            }
            else
            {
                activity.gameEngine.getGameState().advance();
                activity.loadQuestion();
            }
        }
        else if ( !activity.gameEngine.isSelectedCorrect() )
        {
            activity.showGameOver();
        }
    }

    @Override
    public void onTimerStopped()
    {}

    
    // @formatter:on
}
