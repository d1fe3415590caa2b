/*
 * Sets every given view to INVISIBLE when the animation ends, so a view faded to zero alpha also
 * stops drawing but keeps its place in the layout.
 */
package com.veldenex.millionaire.common;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HideViewsListener extends AnimatorListenerAdapter
	{
		View[] views;
		final MultiplayerAnimator owner;

		HideViewsListener(MultiplayerAnimator owner, View... views)
		{
			super();
			this.views = views;
			this.owner = owner;
		}

		@Override
		public void onAnimationEnd(Animator animation)
		{
			for (View view : this.views)
			{
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
