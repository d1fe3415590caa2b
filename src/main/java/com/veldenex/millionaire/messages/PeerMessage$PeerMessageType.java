package com.veldenex.millionaire.messages;

import com.squareup.wire.ProtoEnum;

public enum PeerMessage$PeerMessageType implements ProtoEnum {
	HOST_ID_MESSAGE(1),
	READY_STATE_MESSAGE(2),
	ANSWER_MESSAGE(3),
	NAMES_EXCHANGE_MESSAGE(4);

	private final int value;

	private PeerMessage$PeerMessageType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
