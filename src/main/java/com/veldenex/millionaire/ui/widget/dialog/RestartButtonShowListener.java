/*
 * Makes MultiplayerResultDialog's restart button visible when its slide-in from the right starts,
 * as ExitButtonShowListener does for the exit button.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class RestartButtonShowListener extends AnimatorListenerAdapter {
	
	final MultiplayerResultDialog dialog;
	
	RestartButtonShowListener(MultiplayerResultDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animator) {

		dialog.restartButton.setVisibility(View.VISIBLE);
	}

}
