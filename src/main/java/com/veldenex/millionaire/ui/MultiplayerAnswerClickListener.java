/*
 * Sends the answer of the tapped answer button and locks all answer buttons against a second tap.
 */
package com.veldenex.millionaire.ui;

import android.view.View;

import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

class MultiplayerAnswerClickListener implements View.OnClickListener
{
	//@formatter:off

	final MultiplayerActivity activity;

	MultiplayerAnswerClickListener(MultiplayerActivity a)
	{
	    activity = a;
	}

	@Override
	public void onClick(View v)
	{
		// The timer stops first, as its finish callback would otherwise send -1.
		activity.gameTimer.stop();
		activity.setAnswerButtonsEnabled(false);
		activity.sendAnswer(((MultiplayerAnswerButton) v).getAnswerId());
	}

	//@formatter:on
}
