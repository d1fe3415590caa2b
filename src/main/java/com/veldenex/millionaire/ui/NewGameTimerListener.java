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
        if ( activity.gameEngine.isSelectedAnswerCorrect() )
        {
            activity.interstitialManager.onCorrectAnswer();
        }
        else
        {
            activity.interstitialManager.onWrongAnswer();
        }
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
        activity.totalTimer.start();
    }

    @Override
    public void onStop()
    {}

    // @formatter:on
}
