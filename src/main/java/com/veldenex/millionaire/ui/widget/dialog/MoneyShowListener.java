/*
 * Reveals the congratulation dialog's money text when its animation starts, after hideViews has
 * made it invisible.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MoneyShowListener extends AnimatorListenerAdapter {
	
	final CongratulationDialog dialog;
	

	MoneyShowListener(CongratulationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animator) {

		dialog.moneyText.setVisibility(View.VISIBLE);
	}

}
