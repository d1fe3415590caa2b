/*
 * Callbacks a dialog sends when its exit button or its cancel or restart button is clicked.
 */
package com.veldenex.millionaire.ui.widget.dialog;

public interface OptionDialogListener {
	
	void onExit(OptionDialogFragment dialog);
	
	void onCancel(OptionDialogFragment dialog);
}
