package com.veldenex.millionaire.ui.widget.dialog;

class DismissDelayListener extends com.a.a.d {
	
	final CongratulationDialog dialog;

	DismissDelayListener(CongratulationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void b(com.a.a.a_2 animator) {

		// @formatter:off
		dialog.handler.postDelayed(dialog.dismissTask, 1500l);
		// @formatter:on
	}

}
