/*
 * Bridges CountDownTimer callbacks to a TimerController: each tick stores elapsed time, total
 * minus remaining, in the controller before notifying its listener, and finishing is forwarded
 * unchanged.
 */
package com.veldenex.millionaire.common;

import android.os.CountDownTimer;

class CountdownTimerAdapter extends CountDownTimer {
	
	final long totalMillis;
	
	final TimerController controller;
	
	CountdownTimerAdapter(TimerController controller, long millisInFuture, long countDownInterval, long totalMillis){
		super(millisInFuture, countDownInterval);
		this.controller = controller;
		this.totalMillis = totalMillis;
	}		

	@Override
	public void onFinish() {
		controller.listener.onTimerFinished();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
		controller.elapsedMillis = totalMillis - millisUntilFinished;
		controller.listener.onTimerTick(controller.elapsedMillis);			
	}
	
}
