/*
 * Immutable pair of one row's text and its icon id, both set at construction.
 */
package com.veldenex.millionaire.ui.widget;

class WhatsNewItem {

	private final String text;

	private final int iconId;

	WhatsNewItem(String text, int iconId) {
		this.text = text;
		this.iconId = iconId;
	}

	public String getText() {
		return text;
	}

	public int getIconId() {
		return iconId;
	}
}
