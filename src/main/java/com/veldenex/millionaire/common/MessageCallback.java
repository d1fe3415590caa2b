package com.veldenex.millionaire.common;

/**
 * Receives the notifications of a PendingMessageTracker
 */
public interface MessageCallback
{
	/**
	 * Each method receives the pending type's toString(). onMessageCleared comes only from the
	 * complete methods, never from clearAll.
	 */
	void onMessageSent(String messageType);
	
	void onTimeout(String messageType);
	
	void onMessageCleared(String messageType);	
}
