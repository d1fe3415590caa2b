/*
 * Makes MultiplayerResultDialog's exit button visible the moment its slide-in starts, so the
 * button shows up from its off-screen offset and moves into place.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ExitButtonShowListener extends AnimatorListenerAdapter {
	
	final MultiplayerResultDialog dialog;
	

	ExitButtonShowListener(MultiplayerResultDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animator) {

		dialog.exitButton.setVisibility(View.VISIBLE);
	}

}
