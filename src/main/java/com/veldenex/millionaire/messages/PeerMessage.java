/*
 * Defines the peer-to-peer message family as Wire protobuf classes. A PeerMessage carries a
 * required type tag plus optional host id, answer and names-exchange payloads. Each message is
 * immutable and is made through its Builder, whose build() checks required fields before calling
 * the constructor that takes the builder. The tag numbers and enum values fix the wire format both
 * peers must share.
 */
package com.veldenex.millionaire.messages;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class PeerMessage extends Message {

  /**
   * These defaults are declared for absent fields, but the constructors store whatever they
   * receive, so an unset field stays null on the object.
   */
  public static final PeerMessageType DEFAULT_MESSAGETYPE = PeerMessageType.HOST_ID_MESSAGE;
  public static final String DEFAULT_HOSTIDSTRING = "";

  /**
   * Tag numbers identify fields in the encoded bytes; renumbering one makes messages unreadable to
   * peers built with the old numbers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final PeerMessageType messageType;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String hostIdString;

  @ProtoField(tag = 3)
  public final AnswerMessage answerMessage;

  @ProtoField(tag = 4)
  public final NamesExchangeMessage namesExchangeMessage;

  /**
   * Reached only from Builder.build(), after checkRequiredFields; setBuilder hands the builder to
   * the Wire base class as well.
   */
  PeerMessage(Builder builder) {
    this(builder.messageType, builder.hostIdString, builder.answerMessage,
        builder.namesExchangeMessage);
    setBuilder(builder);
  }

  public PeerMessage(PeerMessageType messageType, String hostIdString,
      AnswerMessage answerMessage, NamesExchangeMessage namesExchangeMessage) {
      this.messageType = messageType;
      this.hostIdString = hostIdString;
      this.answerMessage = answerMessage;
      this.namesExchangeMessage = namesExchangeMessage;
  }

  /**
   * Compares all four fields through the base class's two-argument equals helper. Equal messages
   * therefore need matching type, host id and both payloads.
   */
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
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose hash really is 0, such as one with every field null, recomputes on each call.
    // Otherwise it folds each field as result*37 + fieldHash in declaration order.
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

  /**
   * Fields are public and mutable, so callers may assign them directly instead of using the
   * chained setters. The result is the same once build() runs.
   */
  public static final class Builder extends Message.Builder<PeerMessage> {

    public PeerMessageType messageType;

    public String hostIdString;

    public AnswerMessage answerMessage;

    public NamesExchangeMessage namesExchangeMessage;

    public Builder() {
      super();
    }

    /**
     * Copies every field of an existing message, so one can be changed and rebuilt. A null message
     * gives an empty builder.
     */
    public Builder(PeerMessage message) {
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
    public Builder messageType(PeerMessageType messageType) {
      this.messageType = messageType;
      return this;
    }

    /**
     * Set the {@link PeerMessage#hostIdString}.
     */
    public Builder hostIdString(String hostIdString) {
      this.hostIdString = hostIdString;
      return this;
    }

    /**
     * Set the {@link PeerMessage#answerMessage} if this is an
     * {@link PeerMessageType#ANSWER_MESSAGE}.
     */
    public Builder answerMessage(AnswerMessage answerMessage) {
      this.answerMessage = answerMessage;
      return this;
    }

    /**
     * Set the {@link PeerMessage#namesExchangeMessage} if this is
     * an {@link PeerMessageType#NAMES_EXCHANGE_MESSAGE}.
     */
    public Builder namesExchangeMessage(NamesExchangeMessage namesExchangeMessage) {
      this.namesExchangeMessage = namesExchangeMessage;
      return this;
    }

    @Override
    public PeerMessage build() {
      // Only messageType is marked REQUIRED here, so nothing checks that the payload set matches
      // the chosen type. A build with messageType unset fails at this check.
      checkRequiredFields();
      return new PeerMessage(this);
    }
  }

  /**
   * An answer a peer picked, with question id, answer id and elapsed time, all REQUIRED. A builder
   * missing any of the three cannot build.
   */
  public static final class AnswerMessage extends Message {

    public static final Integer DEFAULT_QUESTIONID = 0;
    public static final Integer DEFAULT_ANSWERID = 0;
    public static final Long DEFAULT_ELAPSEDTIME = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer questionId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer answerId;

    /**
     * INT64 on the wire, held as a boxed Long; the unit is whatever the sender measured.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long elapsedTime;

    AnswerMessage(Builder builder) {
      this(builder.questionId, builder.answerId, builder.elapsedTime);
      setBuilder(builder);
    }

    public AnswerMessage(Integer questionId, Integer answerId, Long elapsedTime) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.elapsedTime = elapsedTime;
    }

    @Override public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof AnswerMessage)) return false;
      AnswerMessage other = (AnswerMessage) o;
      return equals(questionId, other.questionId)
          && equals(answerId, other.answerId)
          && equals(elapsedTime, other.elapsedTime);
    }

    /**
     * Same cached 37-multiplier hash as the outer message, over questionId, answerId and
     * elapsedTime. For example, ids 0 and 0 with time 0L give 0, which is then recomputed on each
     * call.
     */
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

    public static final class Builder extends Message.Builder<AnswerMessage> {

      public Integer questionId;

      public Integer answerId;

      public Long elapsedTime;

      public Builder() {
        super();
      }

      public Builder(AnswerMessage message) {
        super(message);
        if (message == null) return;
        this.questionId = message.questionId;
        this.answerId = message.answerId;
        this.elapsedTime = message.elapsedTime;
      }

      /**
       * Set the {@link AnswerMessage#questionId}.
       */
      public Builder questionId(Integer questionId) {
        this.questionId = questionId;
        return this;
      }

      /**
       * Set the {@link AnswerMessage#answerId} of the selected answer.
       */
      public Builder answerId(Integer answerId) {
        this.answerId = answerId;
        return this;
      }

      /**
       * Set the {@link AnswerMessage#elapsedTime}.
       */
      public Builder elapsedTime(Long elapsedTime) {
        this.elapsedTime = elapsedTime;
        return this;
      }

      @Override
      public AnswerMessage build() {
        checkRequiredFields();
        return new AnswerMessage(this);
      }
    }
  }

  /**
   * Carries one REQUIRED player name. The Builder path is the only one that checks that field; the
   * public constructor accepts null.
   */
  public static final class NamesExchangeMessage extends Message {

    public static final String DEFAULT_PLAYERNAME = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String playerName;

    /**
     * Private, so the checked path is Builder.build(), which rejects a missing playerName.
     */
    private NamesExchangeMessage(Builder builder) {
      this(builder.playerName);
      setBuilder(builder);
    }

    public NamesExchangeMessage(String playerName) {
        this.playerName = playerName;
    }

    @Override public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof NamesExchangeMessage)) return false;
      NamesExchangeMessage other = (NamesExchangeMessage) o;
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

    /**
     * Unlike the other builders, this one has no constructor that copies an existing message.
     */
    public static final class Builder extends Message.Builder<NamesExchangeMessage> {

      public String playerName;

      public Builder() {
        super();
      }

      /**
       * Set the {@link NamesExchangeMessage#playerName}.
       */
      public Builder playerName(String playerName) {
        this.playerName = playerName;
        return this;
      }

      @Override
      public NamesExchangeMessage build() {
        checkRequiredFields();
        return new NamesExchangeMessage(this);
      }
    }
  }

  /**
   * The numbers given to each constant are what Wire encodes, not the ordinal. Reordering
   * constants is harmless, but changing a number breaks decoding on peers.
   */
  public enum PeerMessageType implements ProtoEnum {
    HOST_ID_MESSAGE(1),
    READY_STATE_MESSAGE(2),
    ANSWER_MESSAGE(3),
    NAMES_EXCHANGE_MESSAGE(4);

    private final int value;

    private PeerMessageType(int value) {
      this.value = value;
    }

    /**
     * Supplies the wire number for ProtoEnum, e.g. ANSWER_MESSAGE encodes as 3.
     */
    @Override
    public int getValue() {
      return value;
    }
  }
}
