/*
 * Per-row cache for WhatsNewAdapter, holding the bound entry and the row's TextView so recycled
 * rows skip view lookups.
 */
package com.veldenex.millionaire.ui.widget;

import android.widget.TextView;

class WhatsNewViewHolder {
	
	public WhatsNewItem item;
	
	public TextView textView;

	final WhatsNewAdapter adapter;

	WhatsNewViewHolder(WhatsNewAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	
}
