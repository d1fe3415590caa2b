/*
 * A plain Button subclass that adds nothing beyond the two-argument constructor.
 */
package com.veldenex.millionaire.ui.widget.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AutoScaleButton extends Button {

	public AutoScaleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
