package com.veldenex.millionaire.ui.widget.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * An answer button of a match: the player's answer is marked by its background,
 * the opponent's by its text colour, green when correct, red when wrong.
 */
public class MultiplayerAnswerButton extends AnswerButton {

	private final ColorStateList plainTextColors = getTextColors();

	public MultiplayerAnswerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showPlayerAnswer(boolean correct) {
		setBackgroundColor(correct ? Color.rgb(76, 175, 80) : Color.rgb(244, 67, 54));
	}

	public void showOpponentAnswer(boolean correct) {
		setTextColor(correct ? Color.rgb(27, 94, 32) : Color.rgb(183, 28, 28));
	}

	@Override
	public void resetState() {
		super.resetState();
		setTextColor(plainTextColors);
	}
}
