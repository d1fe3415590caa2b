/*
 * Schedules the congratulation dialog's auto-dismissal: once its animation sequence ends, it posts
 * the dialog's dismissTask on the dialog's handler with a 1500 ms delay.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class DismissDelayListener extends AnimatorListenerAdapter {
	
	final CongratulationDialog dialog;

	DismissDelayListener(CongratulationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animator animator) {

		// @formatter:off
		dialog.handler.postDelayed(dialog.dismissTask, 1500l);
		// @formatter:on
	}

}
