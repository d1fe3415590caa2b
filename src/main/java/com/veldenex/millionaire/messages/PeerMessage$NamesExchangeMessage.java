package com.veldenex.millionaire.messages;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

public final class PeerMessage$NamesExchangeMessage extends Message {

  public static final String DEFAULT_PLAYERNAME = "";

  @ProtoField(tag = 1, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
  public final String playerName;

  private PeerMessage$NamesExchangeMessage(PeerMessage$NamesExchangeMessage$Builder builder) {
    this(builder.playerName);
    setBuilder(builder);
  }

  public PeerMessage$NamesExchangeMessage(String playerName) {
      this.playerName = playerName;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PeerMessage$NamesExchangeMessage)) return false;
    PeerMessage$NamesExchangeMessage other = (PeerMessage$NamesExchangeMessage) o;
    return equals(playerName, other.playerName);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = playerName != null ? playerName.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
