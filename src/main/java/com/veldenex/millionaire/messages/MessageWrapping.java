/*
 * Wraps a host or peer message in a MessageWrapper stamped with the current time and a type tag.
 * On receipt, the two checks tell which payload a wrapper holds. Each check needs both the
 * matching type and a non-null payload, so a tagged wrapper with no payload counts as neither.
 */
package com.veldenex.millionaire.messages;

public class MessageWrapping {

	//wrap the HostMessage, stamped with the current time
	public static final MessageWrapper wrapHostMessage(HostMessage hostMessage) {
		MessageWrapper wrapper = new MessageWrapper.Builder()
				.timeSent(System.currentTimeMillis())
				.type(MessageWrapper.MessageType.HOST_MESSAGE)
				.hostMessage(hostMessage).build();
		return wrapper;
	}

	//wrap the PeerMessage, stamped with the current time
	public static final MessageWrapper wrapPeerMessage(PeerMessage peerMessage) {
		MessageWrapper wrapper = new MessageWrapper.Builder()
				.timeSent(System.currentTimeMillis())
				.type(MessageWrapper.MessageType.PEER_MESSAGE)
				.peerMessage(peerMessage).build();
		return wrapper;
	}

	/**
	 * The wrapper is dereferenced directly, so passing null throws NullPointerException instead of
	 * returning false.
	 */
	public static final boolean isHostMessage(MessageWrapper wrapper) {
		return (wrapper.type == MessageWrapper.MessageType.HOST_MESSAGE
				&& wrapper.hostMessage != null);
	}

	public static final boolean isPeerMessage(MessageWrapper wrapper) {
		return (wrapper.type == MessageWrapper.MessageType.PEER_MESSAGE
				&& wrapper.peerMessage != null);
	}
}
