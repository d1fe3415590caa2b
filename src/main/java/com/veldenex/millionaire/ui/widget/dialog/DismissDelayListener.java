package com.veldenex.millionaire.ui.widget.dialog;

class DismissDelayListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	
	final CongratulationDialog dialog;

	DismissDelayListener(CongratulationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {

		// @formatter:off
		dialog.handler.postDelayed(dialog.dismissTask, 1500l);
		// @formatter:on
	}

}
