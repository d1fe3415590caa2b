/*
 * Animator listener that makes a progress bar visible as soon as its animation starts, so a bar
 * that was hidden appears at the moment the animation begins.
 */
package com.veldenex.millionaire.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class AudienceProgressCallback extends AnimatorListenerAdapter
{

	final AudienceActivity audienceActivity;
	final ProgressBar progressBar;

	AudienceProgressCallback( AudienceActivity a, ProgressBar p )
	{
		audienceActivity = a;
		progressBar = p;
	}

	@Override
	public void onAnimationStart( Animator animation )
	{
		progressBar.setVisibility( View.VISIBLE );
	}
}
