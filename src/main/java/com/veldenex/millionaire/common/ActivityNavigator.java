/*
 * Starts another activity from the given one and replaces the default transition with a
 * push-right-in and push-back animation pair. The three methods differ only in whether a bundle of
 * extras is attached and whether a result is requested with a request code.
 */
package com.veldenex.millionaire.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import boyansoft.bogmix.fr.millionaire.R;

public class ActivityNavigator
{
	public static void startActivity(Activity current, Class<?> gotoIt)
	{
		current.startActivity(new Intent(current, gotoIt));
		// overridePendingTransition has to follow the start call directly, because it applies to
		// the transition that was just requested.
		current.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_back);
	}

	public static void startActivityWithExtras(Activity current,
			Class<?> gotoIt, Bundle extras)
	{
		Intent launch = new Intent(current, gotoIt);
		launch.putExtras(extras);
		current.startActivity(launch);
		current.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_back);
	}

	public static void startActivityForResultWithExtras(Activity currentActivity,
			Class<?> gotoIt, Bundle extras, int requestCode)
	{
		Intent launch = new Intent(currentActivity, gotoIt);
		launch.putExtras(extras);
		currentActivity.startActivityForResult(launch,requestCode);
		currentActivity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_back);
	}
}
