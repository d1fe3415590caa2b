package com.veldenex.millionaire.common;

import android.util.SparseArray;
import android.view.View;

import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

class ShowButtonsListener extends com.a.a.d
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
	public void a(com.a.a.a_2 arg0)
	{
		int buttonCount = buttons.size();
		for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
		{
			com.a.c.a_2.a((View)buttons.valueAt(buttonIndex),0.0F);
			((MultiplayerAnswerButton) buttons.valueAt(buttonIndex))
					.setVisibility(View.VISIBLE);
		}
	}
}
