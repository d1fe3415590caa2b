package com.veldenex.millionaire.messages;

import com.squareup.wire.Message$Builder;

public final class PeerMessage$AnswerMessage$Builder extends Message$Builder<PeerMessage$AnswerMessage> {

  public Integer questionId;

  public Integer answerId;

  public Long elapsedTime;

  public PeerMessage$AnswerMessage$Builder() {
    super();
  }

  public PeerMessage$AnswerMessage$Builder(PeerMessage$AnswerMessage message) {
    super(message);
    if (message == null) return;
    this.questionId = message.questionId;
    this.answerId = message.answerId;
    this.elapsedTime = message.elapsedTime;
  }

  /**
   * Set the {@link PeerMessage$AnswerMessage#questionId}.
   */
  public PeerMessage$AnswerMessage$Builder questionId(Integer questionId) {
    this.questionId = questionId;
    return this;
  }

  /**
   * Set the {@link PeerMessage$AnswerMessage#answerId} of the selected answer.
   */
  public PeerMessage$AnswerMessage$Builder answerId(Integer answerId) {
    this.answerId = answerId;
    return this;
  }

  /**
   * Set the {@link PeerMessage$AnswerMessage#elapsedTime}.
   */
  public PeerMessage$AnswerMessage$Builder elapsedTime(Long elapsedTime) {
    this.elapsedTime = elapsedTime;
    return this;
  }

  @Override
  public PeerMessage$AnswerMessage build() {
    checkRequiredFields();
    return new PeerMessage$AnswerMessage(this);
  }
}
