package com.veldenex.millionaire.messages;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

public final class PeerMessage$AnswerMessage extends Message {

  public static final Integer DEFAULT_QUESTIONID = 0;
  public static final Integer DEFAULT_ANSWERID = 0;
  public static final Long DEFAULT_ELAPSEDTIME = 0L;

  @ProtoField(tag = 1, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer questionId;

  @ProtoField(tag = 2, type = Message$Datatype.INT32, label = Message$Label.REQUIRED)
  public final Integer answerId;

  @ProtoField(tag = 3, type = Message$Datatype.INT64, label = Message$Label.REQUIRED)
  public final Long elapsedTime;

  PeerMessage$AnswerMessage(PeerMessage$AnswerMessage$Builder builder) {
    this(builder.questionId, builder.answerId, builder.elapsedTime);
    setBuilder(builder);
  }

  public PeerMessage$AnswerMessage(Integer questionId, Integer answerId, Long elapsedTime) {
      this.questionId = questionId;
      this.answerId = answerId;
      this.elapsedTime = elapsedTime;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PeerMessage$AnswerMessage)) return false;
    PeerMessage$AnswerMessage other = (PeerMessage$AnswerMessage) o;
    return equals(questionId, other.questionId)
        && equals(answerId, other.answerId)
        && equals(elapsedTime, other.elapsedTime);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = questionId != null ? questionId.hashCode() : 0;
      result = result * 37 + (answerId != null ? answerId.hashCode() : 0);
      result = result * 37 + (elapsedTime != null ? elapsedTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
