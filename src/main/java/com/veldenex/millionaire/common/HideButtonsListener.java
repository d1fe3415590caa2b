package com.veldenex.millionaire.common;

import android.util.SparseArray;
import android.view.View;

import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

class HideButtonsListener extends com.a.a.d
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
	public void b(com.a.a.a_2 arg0)
	{
		int buttonCount = buttons.size();
		for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
		{
			((MultiplayerAnswerButton) buttons.valueAt(buttonIndex))
					.setVisibility(View.INVISIBLE);
		}
	}
}
