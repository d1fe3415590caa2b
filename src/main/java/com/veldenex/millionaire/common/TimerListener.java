/*
 * Receives TimerController events; ticks carry milliseconds elapsed since the full countdown
 * began.
 */
package com.veldenex.millionaire.common;

public interface TimerListener
{
	public void onTimerTick(long millisSinceStart);
	
	public void onTimerPaused();
	
	public void onTimerFinished();
	
	public void onTimerStopped();
	
	public void onTimerStarted();
}
