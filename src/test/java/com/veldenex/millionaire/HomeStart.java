/*
 * Prints the launched home screen as an outline: each visible text view's text in square brackets,
 * and each other visible leaf view with an id by its resource entry name in angle brackets.
 */
package com.veldenex.millionaire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldenex.millionaire.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: builds the launcher HomeActivity and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {

	@Test
	public void start() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		System.out.println("Home screen of " + home.getTitle() + ":");
		print(home.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// A hidden view ends the walk for its whole subtree, even for visible children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
			System.out.println("  <" + view.getResources().getResourceEntryName(view.getId()) + ">");
		}
		// Children are walked depth first in their layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
