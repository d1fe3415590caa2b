/*
 * Runs a pausable countdown by replacing its CountDownTimer on each start; pause keeps
 * elapsedMillis so the next start counts down only the remaining time, while stop makes the next
 * start use the full length.
 */
package com.veldenex.millionaire.common;

import android.os.CountDownTimer;

public class TimerController {

	TimerListener listener;
	
	CountDownTimer timer;
	
	boolean paused = true;
	
	boolean resumable = false;
	
	long elapsedMillis = 0;
	
	final long millisInFuture;
	
	final long countDownInterval;

	public TimerController(long millisInFuture, long countDownInterval, TimerListener listener){	
		this.listener = listener;
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
		this.timer = new CountdownTimerAdapter(this, millisInFuture, countDownInterval, millisInFuture);
	}
	
	public void stop(){
		paused = true;
		resumable = false;
		listener.onTimerStopped();
		timer.cancel();
	}
	
	public void pause() {
		paused = true;
		resumable = true;
		listener.onTimerPaused();
		timer.cancel();
	}	
	
	public void start(){
		paused = false;
		listener.onTimerStarted();
		// E.g. 30000 ms total paused at 12000 elapsed restarts at 18000; the adapter still
		// subtracts from 30000, so reported elapsed time continues from 12000.
		timer = new CountdownTimerAdapter(this, resumable ? millisInFuture - elapsedMillis : millisInFuture, countDownInterval, millisInFuture);
		resumable = false;
		timer.start();
	}

	public boolean isPaused() {
		return paused;
	}

	public long getElapsedMillis() {
		return elapsedMillis;
	}
}
