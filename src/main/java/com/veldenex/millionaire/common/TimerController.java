package com.veldenex.millionaire.common;

import android.os.CountDownTimer;

public class TimerController {

	TimerListener listener;
	
	CountDownTimer timer;
	
	boolean paused = true;
	
	long remainingMillis = 0;

	public TimerController(long millisInFuture, long countDownInterval, TimerListener listener){	
		this.listener = listener;
		this.timer = new CountdownTimerAdapter(this, millisInFuture, countDownInterval, millisInFuture);
	}
	
	public void stop(){
		paused = true;
		listener.onTimerStopped();
		timer.cancel();
	}
	
	public void pause() {
		paused = true;
		listener.onTimerPaused();
		timer.cancel();
	}	
	
	public void start(){
		paused = false;
		listener.onTimerStarted();
		timer.start();
	}

	public boolean isPaused() {
		return paused;
	}

	public long getRemainingMillis() {
		return remainingMillis;
	}
}
