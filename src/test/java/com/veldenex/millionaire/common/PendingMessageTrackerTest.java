package com.veldenex.millionaire.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldenex.millionaire.messages.HostMessage.HostMessageType;
import com.veldenex.millionaire.messages.PeerMessage.PeerMessageType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A message still pending 30 seconds after it was set times out, whatever happens to the other one.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingMessageTrackerTest {

	/**
	 * Timed-out message types, in the order they fired.
	 */
	private final List<String> timeouts = new ArrayList<String>();

	private final PendingMessageTracker tracker = new PendingMessageTracker(new MessageCallback() {
		public void onMessageSent(String messageType) {
		}

		public void onTimeout(String messageType) {
			timeouts.add(messageType);
		}

		public void onMessageCleared(String messageType) {
		}
	});

	private void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void pendingMessagesTimeOutThirtySecondsAfterTheyWereSet() {
		// a peer message still pending when the host message is completed
		tracker.setPeerMessage(PeerMessageType.ANSWER_MESSAGE);
		tracker.setHostMessage(HostMessageType.START_GAME_COMMAND_MESSAGE);
		tracker.completeHostMessage(HostMessageType.START_GAME_COMMAND_MESSAGE);
		// Completing the host message must not cancel the peer message's own timer.
		idle(30);
		assertEquals("[ANSWER_MESSAGE]", timeouts.toString());

		// a message set in place of one that was pending for 20 seconds
		tracker.clearAll();
		timeouts.clear();
		tracker.setPeerMessage(PeerMessageType.READY_STATE_MESSAGE);
		idle(20);
		// Replacing the pending message restarts the 30 s count and drops the old one. At 35 s in
		// total nothing has fired, and at 50 s (30 after replacing) only ANSWER_MESSAGE times out.
		tracker.setPeerMessage(PeerMessageType.ANSWER_MESSAGE);
		idle(15);
		assertEquals("[]", timeouts.toString());
		idle(15);
		assertEquals("[ANSWER_MESSAGE]", timeouts.toString());
	}
}
