package com.veldenex.millionaire.messages;

import com.squareup.wire.Message$Builder;

public final class PeerMessage$Builder extends Message$Builder<PeerMessage> {

  public PeerMessage$PeerMessageType messageType;

  public String hostIdString;

  public PeerMessage$AnswerMessage answerMessage;

  public PeerMessage$NamesExchangeMessage namesExchangeMessage;

  public PeerMessage$Builder() {
    super();
  }

  public PeerMessage$Builder(PeerMessage message) {
    super(message);
    if (message == null) return;
    this.messageType = message.messageType;
    this.hostIdString = message.hostIdString;
    this.answerMessage = message.answerMessage;
    this.namesExchangeMessage = message.namesExchangeMessage;
  }

  /**
   * Set the {@link PeerMessage#messageType}.
   */
  public PeerMessage$Builder messageType(PeerMessage$PeerMessageType messageType) {
    this.messageType = messageType;
    return this;
  }

  /**
   * Set the {@link PeerMessage#hostIdString}.
   */
  public PeerMessage$Builder hostIdString(String hostIdString) {
    this.hostIdString = hostIdString;
    return this;
  }

  /**
   * Set the {@link PeerMessage#answerMessage} if this is an
   * {@link PeerMessage$PeerMessageType#ANSWER_MESSAGE}.
   */
  public PeerMessage$Builder answerMessage(PeerMessage$AnswerMessage answerMessage) {
    this.answerMessage = answerMessage;
    return this;
  }

  /**
   * Set the {@link PeerMessage#namesExchangeMessage} if this is
   * an {@link PeerMessage$PeerMessageType#NAMES_EXCHANGE_MESSAGE}.
   */
  public PeerMessage$Builder namesExchangeMessage(PeerMessage$NamesExchangeMessage namesExchangeMessage) {
    this.namesExchangeMessage = namesExchangeMessage;
    return this;
  }

  @Override
  public PeerMessage build() {
    checkRequiredFields();
    return new PeerMessage(this);
  }
}
