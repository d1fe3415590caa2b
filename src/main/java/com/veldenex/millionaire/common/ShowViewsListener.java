/*
 * Sets every given view to VISIBLE as soon as the animation starts, so an animation that fades or
 * slides a hidden view in can be seen from its first frame.
 */
package com.veldenex.millionaire.common;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShowViewsListener extends AnimatorListenerAdapter
	{
		View[] views;
		final MultiplayerAnimator owner;

		ShowViewsListener(MultiplayerAnimator owner, View... views)
		{
			super();
			this.views = views;
			this.owner = owner;
		}

		@Override
		public void onAnimationStart(Animator animation)
		{
			for (View view : this.views)
			{
				view.setVisibility(View.VISIBLE);
			}
		}
	}
