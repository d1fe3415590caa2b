/*
 * Makes every answer button in a SparseArray invisible once the animation it listens to ends, so
 * faded-out buttons stop drawing while keeping their layout space.
 */
package com.veldenex.millionaire.common;

import android.util.SparseArray;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

class HideButtonsListener extends AnimatorListenerAdapter
{
	SparseArray buttons;
	final MultiplayerAnimator owner;

	HideButtonsListener(MultiplayerAnimator owner,
			SparseArray buttons)
	{
		super();
		this.buttons = buttons;
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// The array is raw, so each value is cast; any element that is not a
		// MultiplayerAnswerButton throws ClassCastException.
		int buttonCount = buttons.size();
		for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
		{
			((MultiplayerAnswerButton) buttons.valueAt(buttonIndex))
					.setVisibility(View.INVISIBLE);
		}
	}
}
