/*
 * Base for option dialogs. It holds the listener that receives exit and cancel callbacks and an
 * integer mode that subclasses read when building their views; the mode starts at 0.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.support.v4.app.DialogFragment;

public class OptionDialogFragment extends DialogFragment {	
	
	protected OptionDialogListener listener;
	
	protected int mode;
	
	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setListener(OptionDialogListener listener) {
		
		this.listener = listener;
	}

}
