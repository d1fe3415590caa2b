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
    public void onStart()
    {}

    @Override
    public void onTick( long millisUntilFinished )
    {}

    @Override
    public void onPause()
    {}

    @Override
    public void onFinish()
    {
        activity.answerSelected = false;
        if ( activity.gameEngine.isSelectedAnswerCorrect() )
        {
            activity.showCurrentQuestion();
            if ( activity.gameEngine.isLastQuestion() )
            {
                activity.endGameWithRecord();
            }
            else
            {
                activity.gameEngine.nextQuestion();
                activity.loadQuestion();
            }
        }
        else if ( !activity.gameEngine.isSelectedAnswerCorrect() )
        {
            activity.showGameOver();
        }
    }

    @Override
    public void onStop()
    {}

    
    // @formatter:on
}
