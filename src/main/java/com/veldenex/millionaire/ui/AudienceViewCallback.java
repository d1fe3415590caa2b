/*
 * Animator listener that reveals a view only when its animation ends, unlike
 * AudienceProgressCallback, which shows its bar at the start.
 */
package com.veldenex.millionaire.ui;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class AudienceViewCallback extends AnimatorListenerAdapter
{
	final AudienceActivity audienceActivity;
	final View view;

	AudienceViewCallback(AudienceActivity a, View v)
	{
		audienceActivity = a;
		view = v;
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		view.setVisibility(View.VISIBLE);
	}
}
