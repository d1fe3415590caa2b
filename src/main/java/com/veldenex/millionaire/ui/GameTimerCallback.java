package com.veldenex.millionaire.ui;

import com.veldenex.millionaire.common.TimerListener;

class GameTimerCallback implements TimerListener
{
	//@formatter:off

	final MultiplayerActivity activity;

	GameTimerCallback(MultiplayerActivity a)
	{
	    activity = a;
	}

	@Override
	public void onTimerTick(long millisSinceStart)
	{
		// the match timer fills up in the 10025 ms of a round
		activity.matchTimer.setProgress((int) (millisSinceStart * activity.matchTimer.getMax() / 10025L));
	}

	@Override
	public void onTimerPaused()
	{
	}

	@Override
	public void onTimerFinished()
	{
		// no answer in time
		activity.setAnswerButtonsEnabled(false);
		activity.sendAnswer(-1);
	}

	@Override
	public void onTimerStopped()
	{
	}

	@Override
	public void onTimerStarted()
	{
	}

	//@formatter:on
}
