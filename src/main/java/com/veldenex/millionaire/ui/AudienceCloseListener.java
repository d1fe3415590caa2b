/*
 * Closes the AudienceActivity it was built with on any click, whichever view fired it.
 */
package com.veldenex.millionaire.ui;

import android.view.View;

class AudienceCloseListener implements View.OnClickListener
{
	
	final AudienceActivity activity;
	
	AudienceCloseListener(AudienceActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
}
