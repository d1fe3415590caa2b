package com.veldenex.millionaire.ui;

import android.view.View;

class AudienceViewCallback extends com.a.a.d
{
	final AudienceActivity audienceActivity;
	final View view;

	AudienceViewCallback(AudienceActivity a, View v)
	{
		audienceActivity = a;
		view = v;
	}

	@Override
	public void b(com.a.a.a_2 animation)
	{
		view.setVisibility(View.VISIBLE);
	}
}
