package com.veldenex.millionaire.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing the time elapsed in a match round.
 */
public class MultiplayerGameTimerView extends ProgressBar {

	public MultiplayerGameTimerView(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}
}
