/*
 * Remembers at most one outstanding host message type and one peer message type and reports them
 * to a MessageCallback. Setting either one notifies onMessageSent and restarts a single shared
 * timeout; completing a type clears it and notifies onMessageCleared, while clearAll clears both
 * without notifying. The timeout is cancelled only once both slots are empty, and when it fires
 * TimeoutTask reports the host type first if both are pending.
 */
package com.veldenex.millionaire.common;

import android.os.Handler;

import com.veldenex.millionaire.messages.HostMessage.HostMessageType;
import com.veldenex.millionaire.messages.PeerMessage.PeerMessageType;

/**
 * Tracks the outstanding host and peer message and reports a timeout when a
 * message is still pending 30 seconds after the last one was set.
 */
public class PendingMessageTracker
{	
	
	/**
	 * Created with the constructing thread's Looper, so that thread needs one and the timeout runs
	 * on it.
	 */
	Handler handler = new Handler();
	Runnable timeoutTask = new TimeoutTask(this);
	
	final MessageCallback callback;

	HostMessageType hostPending;
	PeerMessageType peerPending;

	final boolean isIdle()
	{
		return hostPending == null && peerPending == null;
	}	

	public PendingMessageTracker setHostMessage(HostMessageType pendingType)
	{
		this.hostPending = pendingType;
		callback.onMessageSent(this.hostPending.toString());
		handler.removeCallbacks(this.timeoutTask);
		// Removing first keeps a single pending timeout; 30 * 1000 is 30000 ms, and the other
		// slot's wait restarts as well.
		handler.postDelayed(this.timeoutTask, 30 * 1000);
		return this;
	}

	public PendingMessageTracker setPeerMessage(PeerMessageType pendingType)
	{
		this.peerPending = pendingType;
		callback.onMessageSent(this.peerPending.toString());
		handler.removeCallbacks(this.timeoutTask);
		handler.postDelayed(this.timeoutTask, 30 * 1000);		
		return this;
	}

	public void clearAll(){
		clearHostMessage(hostPending, false);
		clearPeerMessage(peerPending, false);
	}
	
	private PendingMessageTracker clearHostMessage(HostMessageType pendingType, boolean notify)
	{
		// Acts only when the argument matches the current slot; a different type, or null, leaves
		// the state and callback untouched.
		if (this.hostPending == pendingType)
		{
			if (this.hostPending != null)
			{
				this.hostPending = null;
				if (isIdle()) handler.removeCallbacks(this.timeoutTask);
				if(notify){
					callback.onMessageCleared(pendingType.toString());
				}
			}
		}
		return this;
	}
	
	public PendingMessageTracker completeHostMessage(HostMessageType pendingType)
	{
		return clearHostMessage(pendingType, true);
	}
	
	private PendingMessageTracker clearPeerMessage(PeerMessageType pendingType, boolean notify)
	{
		if (this.peerPending == pendingType)
		{
			if (this.peerPending != null)
			{
				this.peerPending = null;
				if (isIdle()) handler.removeCallbacks(this.timeoutTask);
				if(notify){
					callback.onMessageCleared(pendingType.toString());
				}
			}
		}
		return this;
	}	
	
	public PendingMessageTracker completePeerMessage(PeerMessageType pendingType)
	{
		return clearPeerMessage(pendingType, true);
	}	

	public PendingMessageTracker(MessageCallback callback)
	{
		this.callback = callback;
	}	
}
