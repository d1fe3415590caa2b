/*
 * A text view whose setQuestion only replaces the displayed text with the given question string.
 */
package com.veldenex.millionaire.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QuestionFlipper extends TextView {

	public QuestionFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setQuestion(String question) {
		setText(question);
	}
}
