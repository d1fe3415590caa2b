/*
 * Callback with one argument-free perform method, implemented by the HomeActivity open-listeners.
 */
package com.veldenex.millionaire.ui;

public interface ClickAction
{
	void perform();
}
