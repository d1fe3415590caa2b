/*
 * Feeds a list of WhatsNewItem entries to a list view, one text row per entry. getView inflates a
 * row only when no recycled view is given, caches its TextView in a WhatsNewViewHolder stored as
 * the view's tag, and then binds the entry's text and optional left icon.
 */
package com.veldenex.millionaire.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import java.util.ArrayList;

class WhatsNewAdapter extends BaseAdapter {
	
	private final LayoutInflater inflater;	

	final StartupDialog host;

	/**
	 * Rows are read from this list by position; it is the same list object passed to the
	 * constructor, so getCount and getView follow its current size.
	 */
	private final ArrayList<WhatsNewItem> items;
	
	private final Context context;

	public WhatsNewAdapter(StartupDialog dialog, Context context, ArrayList<WhatsNewItem> items) {

		this.host = dialog;
		this.items = items;

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}


	/**
	 * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
	 */
	private WhatsNewItem itemAt(int position) {
		return items.get(position); 
	}
	
	private Drawable loadDrawable(int resId) {
		
		return context.getResources().getDrawable(resId);
	}

	@Override
	public int getCount() {

		return items.size();
	}


	@Override
	public Object getItem(int position) {

		return items.get(position);
	}


	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so an entry's id changes if the list order changes.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WhatsNewViewHolder holder = null;

		if(convertView == null) {

			convertView = inflater.inflate(R.layout.list_item_whats_new,	parent, false);

			holder = new WhatsNewViewHolder(this);

			holder.textView = (TextView) convertView.findViewById(R.id.textView);
			
			convertView.setTag(holder);
		}
		else {

			// A recycled row already carries its holder in the tag, so no findViewById is
			// repeated.
			holder = (WhatsNewViewHolder)convertView.getTag();
		}

		holder.item = itemAt(position);

		if(holder.textView != null && holder.item != null) {
			holder.textView.setText(holder.item.getText());
			// An icon id of 0 means no icon; otherwise the drawable is placed left of the text at
			// its own size.
			if(holder.item.getIconId() != 0) {
				Drawable image = loadDrawable(holder.item.getIconId());
				holder.textView.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
			}
			else {
				// Without an icon, the left padding and drawable padding are cleared and the text
				// is centered, keeping top, right and bottom padding.
				holder.textView.setPadding(0, holder.textView.getPaddingTop(), holder.textView.getPaddingRight(), holder.textView.getPaddingBottom());
				holder.textView.setCompoundDrawablePadding(0);
				holder.textView.setGravity(Gravity.CENTER_HORIZONTAL);
			}
		}

		return convertView;
	}

}
