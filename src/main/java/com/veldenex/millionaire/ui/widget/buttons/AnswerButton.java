/*
 * Answer button that uses its text's hash code as an id and switches its background between the
 * original drawable and fixed colours for selected and correct.
 */
package com.veldenex.millionaire.ui.widget.buttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button holding one answer; its id is the hash code of the answer text.
 */
public class AnswerButton extends Button {

	/**
	 * Field initializers run after the superclass constructor has applied the XML background, so
	 * this captures that background for resetState.
	 */
	private final Drawable plainBackground = getBackground();

	/**
	 * Null until setAnswerText is first called.
	 */
	private Integer answerId;

	public AnswerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAnswerText(String text) {
		setText(text);
		// Equal texts give equal ids; different texts may still collide.
		answerId = text.hashCode();
	}

	public Integer getAnswerId() {
		return answerId;
	}

	public void setVisibilityButton(boolean visible) {
		setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	public void showSelected() {
		setBackgroundColor(Color.rgb(255, 152, 0));
	}

	public void showCorrect() {
		setBackgroundColor(Color.rgb(76, 175, 80));
	}

	public void resetState() {
		clearAnimation();
		setBackground(plainBackground);
		setVisibility(VISIBLE);
	}
}
