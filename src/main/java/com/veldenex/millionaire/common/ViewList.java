/*
 * An ArrayList of views with bulk operations that switch every element on or off or give all of
 * them one click listener.
 */
package com.veldenex.millionaire.common;

import android.view.View;

import java.util.ArrayList;

public class ViewList <E extends View> extends ArrayList<E>{

	public void enableAll() {
		for(E view : this){
			view.setClickable(true);
			view.setVisibility(View.VISIBLE);
			view.setEnabled(true);
		}
	}
	
	public void setClickListenerAll(View.OnClickListener clickListener) {
		for(E view : this){
			view.setOnClickListener(clickListener);
		}
	}
	
	/**
	 * Unlike enableAll, this leaves visibility unchanged.
	 */
	public void disableAll() {
		for(E view : this){
			view.setClickable(false);
			view.setEnabled(false);
		}
	}

}
