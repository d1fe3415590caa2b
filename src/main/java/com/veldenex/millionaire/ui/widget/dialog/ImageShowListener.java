/*
 * Reveals the congratulation dialog's trophy image when its animation starts, after hideViews has
 * made it invisible.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ImageShowListener extends AnimatorListenerAdapter {
	
	final CongratulationDialog dialog;
	
	ImageShowListener(CongratulationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		
		dialog.trophyImage.setVisibility(View.VISIBLE);
	}

}
