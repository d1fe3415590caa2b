/*
 * Closes the given CongratulationDialog when run; it is the delayed task posted after its
 * animations end.
 */
package com.veldenex.millionaire.ui.widget.dialog;

class DismissRunnable implements Runnable {
	
	final CongratulationDialog dialog;
	
	DismissRunnable(CongratulationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {

		dialog.dismiss();		
	}

}
