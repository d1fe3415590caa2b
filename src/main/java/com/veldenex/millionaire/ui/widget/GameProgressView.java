/*
 * Builds one text row per prize label in a vertical list, in the order getPrizeLabels returns, and
 * highlights the row of the current level.
 */
package com.veldenex.millionaire.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldenex.millionaire.game.GameState;

/**
 * The prize ladder, the top prize first; the current level is marked.
 */
public class GameProgressView extends LinearLayout {

	public GameProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (String label : GameState.getPrizeLabels()) {
			TextView row = new TextView(context);
			row.setText(label);
			addView(row);
		}
		reset();
	}

	public void setLevel(int level) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
		}
		// Levels count up from the last row: level 0 marks the last child, and with 15 rows level
		// 14 marks the first; a level outside that range makes getChildAt return null and the call
		// throw.
		getChildAt(count - 1 - level).setBackgroundColor(Color.rgb(255, 152, 0));
	}

	public void reset() {
		setLevel(0);
	}

	/**
	 * Toggles between VISIBLE and GONE, so calls pair up.
	 */
	public void pause() {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
