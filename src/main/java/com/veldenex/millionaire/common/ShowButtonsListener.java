/*
 * When an animation starts, sets each answer button's alpha to 0 and makes it visible, so buttons
 * come in through the fade rather than at their previous opacity.
 */
package com.veldenex.millionaire.common;

import android.util.SparseArray;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

class ShowButtonsListener extends AnimatorListenerAdapter
{
	SparseArray buttons;
	final MultiplayerAnimator owner;

	ShowButtonsListener(MultiplayerAnimator owner,
			SparseArray buttons)
	{
		super();
		this.buttons = buttons;
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		int buttonCount = buttons.size();
		for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
		{
			// The raw array's values are cast, so each must be a MultiplayerAnswerButton.
			ViewHelper.setAlpha((View)buttons.valueAt(buttonIndex),0.0F);
			((MultiplayerAnswerButton) buttons.valueAt(buttonIndex))
					.setVisibility(View.VISIBLE);
		}
	}
}
