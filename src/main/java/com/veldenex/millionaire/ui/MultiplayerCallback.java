/*
 * Declares one callback, onAction, taking no arguments and returning nothing.
 */
package com.veldenex.millionaire.ui;

public interface MultiplayerCallback
{
	void onAction();
}
