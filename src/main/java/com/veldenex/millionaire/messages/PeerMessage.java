package com.veldenex.millionaire.messages;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

public final class PeerMessage extends Message {

  public static final PeerMessage$PeerMessageType DEFAULT_MESSAGETYPE = PeerMessage$PeerMessageType.HOST_ID_MESSAGE;
  public static final String DEFAULT_HOSTIDSTRING = "";

  @ProtoField(tag = 1, type = Message$Datatype.ENUM, label = Message$Label.REQUIRED)
  public final PeerMessage$PeerMessageType messageType;

  @ProtoField(tag = 2, type = Message$Datatype.STRING)
  public final String hostIdString;

  @ProtoField(tag = 3)
  public final PeerMessage$AnswerMessage answerMessage;

  @ProtoField(tag = 4)
  public final PeerMessage$NamesExchangeMessage namesExchangeMessage;

  PeerMessage(PeerMessage$Builder builder) {
    this(builder.messageType, builder.hostIdString, builder.answerMessage,
        builder.namesExchangeMessage);
    setBuilder(builder);
  }

  public PeerMessage(PeerMessage$PeerMessageType messageType, String hostIdString,
      PeerMessage$AnswerMessage answerMessage, PeerMessage$NamesExchangeMessage namesExchangeMessage) {
      this.messageType = messageType;
      this.hostIdString = hostIdString;
      this.answerMessage = answerMessage;
      this.namesExchangeMessage = namesExchangeMessage;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PeerMessage)) return false;
    PeerMessage other = (PeerMessage) o;
    return equals(messageType, other.messageType)
        && equals(hostIdString, other.hostIdString)
        && equals(answerMessage, other.answerMessage)
        && equals(namesExchangeMessage, other.namesExchangeMessage);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = messageType != null ? messageType.hashCode() : 0;
      result = result * 37 + (hostIdString != null ? hostIdString.hashCode() : 0);
      result = result * 37 + (answerMessage != null ? answerMessage.hashCode() : 0);
      result = result * 37 + (namesExchangeMessage != null ? namesExchangeMessage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
