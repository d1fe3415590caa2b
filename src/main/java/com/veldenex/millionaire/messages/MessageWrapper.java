/*
 * Wire protobuf envelope for messages, with a required send time and MessageType plus optional
 * HostMessage and PeerMessage payloads. Messages are created through Builder, whose build checks
 * the two required fields before calling the package constructor. Equality compares all four
 * fields, and the hash is computed once and cached in the inherited field.
 */
package com.veldenex.millionaire.messages;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class MessageWrapper extends Message {

	/**
	 * These are protobuf defaults; the constructor does not apply them, so an unset field stays
	 * null.
	 */
	public static final Long DEFAULT_TIMESENT = 0L;	
	public static final MessageType DEFAULT_TYPE = MessageType.HOST_MESSAGE;
	
	/**
	 * Both REQUIRED fields must be non-null before build succeeds.
	 */
	@ProtoField (label = Message.Label.REQUIRED, tag = 1, type=Message.Datatype.INT64)
	public final Long timeSent;
	
	@ProtoField (label = Message.Label.REQUIRED, tag = 2, type=Message.Datatype.ENUM)	
	public final MessageType type;
	
	@ProtoField(tag = 3)
	public final HostMessage hostMessage;
	
	@ProtoField(tag = 4)
	public final PeerMessage peerMessage;
	
	MessageWrapper(Builder builder) {
		this(builder.timeSent, builder.type, builder.hostMessage, builder.peerMessage);
		setBuilder(builder);
	}
	
	public MessageWrapper(Long timeSent, MessageType type, HostMessage hostMessage, 
			PeerMessage peerMessage){
		this.timeSent = timeSent;
		this.type = type;
		this.hostMessage = hostMessage;
		this.peerMessage = peerMessage;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MessageWrapper)) return false;
		MessageWrapper msgW = (MessageWrapper) obj;
		return equals(timeSent, msgW.timeSent)
				&& equals(type, msgW.type)
				&& equals(hostMessage, msgW.hostMessage)
				&& equals(peerMessage, msgW.peerMessage);
	}
	
	@Override
	public int hashCode() {
		// Zero marks an empty cache. For example, timeSent 10 with every other field null gives
		// ((10*37+0)*37+0)*37+0 = 506530.
		int result = hashCode;
		if(result == 0) {
			result = timeSent != null ? timeSent.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (hostMessage != null ? hostMessage.hashCode() : 0);
			result = result * 37 + (peerMessage != null ? peerMessage.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<MessageWrapper> {

		public Long timeSent;
		public MessageType type;
		public HostMessage hostMessage;
		public PeerMessage peerMessage;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder; otherwise all four fields are taken from the
		 * message.
		 */
		public Builder(MessageWrapper message) {
			super(message);
			if (message == null)
				return;
			this.timeSent = message.timeSent;
			this.type = message.type;
			this.hostMessage = message.hostMessage;
			this.peerMessage = message.peerMessage;
		}

		public Builder timeSent(Long timeSent) {
			this.timeSent = timeSent;
			return this;
		}

		public Builder type(MessageType type) {
			this.type = type;
			return this;
		}

		public Builder hostMessage(HostMessage hostMessage) {
			this.hostMessage = hostMessage;
			return this;
		}
		
		public Builder peerMessage(PeerMessage peerMessage) {
			this.peerMessage = peerMessage;
			return this;
		}

		/**
		 * Throws when timeSent or type is null, because both are labelled REQUIRED.
		 */
		public MessageWrapper build() {
			checkRequiredFields();
			return new MessageWrapper(this);
		}

	}
	
	/**
	 * Wire numbers 1 and 2 identify the payload kind, so they must match the definition used by
	 * whichever side decodes the envelope.
	 */
	public enum MessageType implements ProtoEnum {
		HOST_MESSAGE(1), PEER_MESSAGE(2);

		private final int value;

		private MessageType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

}
