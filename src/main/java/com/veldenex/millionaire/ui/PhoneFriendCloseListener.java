/*
 * Closes the PhoneFriendActivity it was built with on any click, whichever view fired it.
 */
package com.veldenex.millionaire.ui;

import android.view.View;

class PhoneFriendCloseListener implements View.OnClickListener
{
	final PhoneFriendActivity activity;
	
	PhoneFriendCloseListener( PhoneFriendActivity a )
	{
		activity = a;
	}

	@Override
	public void onClick( View v )
	{
		activity.finish();
	}
}
