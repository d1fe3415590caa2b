/*
 * Shows a dialog listing each string of the whats_new_items resource array through
 * WhatsNewAdapter, every item with icon id 0, and dismisses itself when the close button is
 * pressed.
 */
package com.veldenex.millionaire.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import boyansoft.bogmix.fr.millionaire.R;

import java.util.ArrayList;

public class StartupDialog extends Dialog implements View.OnClickListener {

	public StartupDialog(Context context) {
		super(context, R.style.WhatsNewDialogTheme);
		setContentView(R.layout.dialog_whats_new);

		ArrayList<WhatsNewItem> items = new ArrayList<WhatsNewItem>();
		for (String text : context.getResources().getStringArray(R.array.whats_new_items)) {
			items.add(new WhatsNewItem(text, 0));
		}

		ListView list = (ListView) findViewById(R.id.list_whats_new);
		list.setAdapter(new WhatsNewAdapter(this, context, items));
		// The dialog is the listener itself, so its onClick dismisses it.
		findViewById(R.id.button_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
