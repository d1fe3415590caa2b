package com.veldenex.millionaire.common;

/**
 * Task runs after timeout to notify the callback of the still pending message
 */
class TimeoutTask implements Runnable
{
	
	final PendingMessageTracker tracker;

	TimeoutTask(PendingMessageTracker tracker){		
		this.tracker = tracker;
	}
	
	@Override
	public void run()
	{
		// Checks idle because the task can still run after messages were cleared or replaced.
		if (!tracker.isIdle())
		{
			String pendingMessage = "null";
			// When both sides are pending, only the host message is reported.
			if(tracker.hostPending != null){
				pendingMessage = tracker.hostPending.toString();
			} else if(tracker.peerPending != null) {
				pendingMessage = tracker.peerPending.toString();
			}
			tracker.callback.onTimeout(pendingMessage);
		}
	}
}
