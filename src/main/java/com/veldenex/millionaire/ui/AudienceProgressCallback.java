package com.veldenex.millionaire.ui;

import android.view.View;
import android.widget.ProgressBar;

class AudienceProgressCallback extends com.a.a.d
{

	final AudienceActivity audienceActivity;
	final ProgressBar progressBar;

	AudienceProgressCallback( AudienceActivity a, ProgressBar p )
	{
		audienceActivity = a;
		progressBar = p;
	}

	@Override
	public void a( com.a.a.a_2 animation )
	{
		progressBar.setVisibility( View.VISIBLE );
	}
}
