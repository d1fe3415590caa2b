/*
 * Wire protobuf message sent by the host, holding a HostMessageType, an optional InitMessage with
 * the question set and an optional question id. Each message class is immutable and is built
 * through its Builder, whose build method calls the package constructor; HostMessage's build
 * checks required fields first, so messageType must be set. Each QuestionMessage inside
 * InitMessage carries question text, answer texts, a correct answer id and a level id. Equality
 * compares every field, and hash codes are computed once and cached in the inherited hashCode
 * field.
 */
package com.veldenex.millionaire.messages;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HostMessage extends Message {

	/**
	 * These are protobuf defaults for the scalar fields; the constructor does not apply them, so
	 * an unset field stays null.
	 */
	public static final HostMessageType DEFAULT_MESSAGETYPE = HostMessageType.INIT_MESSAGE;
	public static final Integer DEFAULT_QUESTIONID = 0;

	/**
	 * Tag numbers are the fields' wire identities, and changing one breaks decoding of messages
	 * encoded with the old number.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
	public final HostMessageType messageType;

	@ProtoField(tag = 2)
	public final InitMessage initMessage;

	@ProtoField(tag = 3, type=Message.Datatype.INT32)
	public final Integer questionId;

	HostMessage(Builder builder) {
		this(builder.messageType, builder.initMessage, builder.questionId);
		setBuilder(builder);
	}

	public HostMessage(HostMessageType messageType, InitMessage initMessage,
			Integer questionId) {
		this.messageType = messageType;
		this.initMessage = initMessage;
		this.questionId = questionId;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HostMessage))
			return false;
		HostMessage o = (HostMessage) other;
		// Message's static equals helper compares fields that may be null, so fields that are null
		// on both sides count as equal.
		return equals(messageType, o.messageType)
				&& equals(initMessage, o.initMessage)
				&& equals(questionId, o.questionId);
	}

	@Override
	public int hashCode() {
		// Zero means the hash has not been computed yet, so a message whose hash really is 0
		// recomputes it on every call. For example, a null type, a null init message and
		// questionId 5 give (0*37+0)*37+5 = 5.
		int result = hashCode;
		if (result == 0) {
			result = messageType != null ? messageType.hashCode() : 0;
			result = result * 37 + (initMessage != null ? initMessage.hashCode() : 0);
			result = result * 37 + (questionId != null ? questionId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<HostMessage> {

		public HostMessageType messageType;
		public InitMessage initMessage;
		public Integer questionId;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder; otherwise every field is taken from the message
		 * so that it can be edited and rebuilt.
		 */
		public Builder(HostMessage message) {
			super(message);
			if (message == null)
				return;
			this.messageType = message.messageType;
			this.initMessage = message.initMessage;
			this.questionId = message.questionId;
		}

		public Builder messageType(HostMessageType messageType) {
			this.messageType = messageType;
			return this;
		}
		
		public Builder initMessage(InitMessage initMessage) {
			this.initMessage = initMessage;
			return this;
		}

		public Builder questionId(Integer questionId) {
			this.questionId = questionId;
			return this;
		}

		/**
		 * checkRequiredFields runs first, so a builder without messageType throws here instead of
		 * producing a message that lacks its required field.
		 */
		public HostMessage build() {
			checkRequiredFields();
			return new HostMessage(this);
		}

	}
	
	/**
	 * getValue is the number written on the wire: 1 for INIT_MESSAGE and 2 for
	 * START_GAME_COMMAND_MESSAGE. Reordering the constants leaves it unchanged, but editing the
	 * numbers does not.
	 */
	public enum HostMessageType implements ProtoEnum {
		INIT_MESSAGE(1), START_GAME_COMMAND_MESSAGE(2);

		private final int value;

		private HostMessageType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
	
	public static final class InitMessage extends Message {

		public static final List<QuestionMessage> DEFAULT_QUESTIONS = Collections.emptyList();
		
		/**
		 * Repeated field: the list holds any number of questions in the order given.
		 */
		@ProtoField(label = Message.Label.REPEATED, tag = 1, messageType = QuestionMessage.class)
		public final List<QuestionMessage> questions;
		
		private InitMessage(Builder builder) {
			this(builder.questions);
			setBuilder(builder);
		}

		public InitMessage(List<QuestionMessage> questions) {
			this.questions = immutableCopyOf(questions);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof InitMessage))
				return false;
			return equals(questions, ((InitMessage) other).questions);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			// Null questions hash to 1, not 0, so that result is still cached; an empty list also
			// hashes to 1 under List.hashCode.
			return result != 0 ? result
					: (hashCode = questions != null ? questions.hashCode() : 1 );
		}
		
		public static final class Builder extends
				Message.Builder<InitMessage> {

			public List<QuestionMessage> questions;

			public Builder() {
			}

			public Builder(InitMessage message) {
				super(message);
				if (message == null)
					return;
				this.questions = copyOf(message.questions);
			}

			public Builder questions(List<QuestionMessage> questions) {
				this.questions = checkForNulls(questions);
				return this;
			}

			/**
			 * No required-field check runs here, because InitMessage's only field is optional.
			 */
			public InitMessage build() {
				return new InitMessage(this);
			}

		}
		
		public static final class QuestionMessage extends Message {

			/**
			 * Defaults for the four optional fields; the constructor does not apply them, so an
			 * unset field stays null.
			 */
			public static final String DEFAULT_QUESTIONTEXT = "";
			public static final List<String> DEFAULT_ANSWERSTEXTS = Collections.emptyList();
			public static final Integer DEFAULT_CORRECTANSWERID = 0;
			public static final Integer DEFAULT_LEVELID = 0;

			@ProtoField(tag = 1, type=Message.Datatype.STRING)
			public final String questionText;

			/**
			 * Repeated string field that keeps the answers in the order given.
			 */
			@ProtoField(label = Message.Label.REPEATED, tag = 2, type=Message.Datatype.STRING)
			public final List<String> answersTexts;

			@ProtoField(tag = 3, type=Message.Datatype.INT32)
			public final Integer correctAnswerId;

			@ProtoField(tag = 4, type=Message.Datatype.INT32)
			public final Integer levelId;

			QuestionMessage(Builder builder) {
				this(builder.questionText, builder.answersTexts,
						builder.correctAnswerId, builder.levelId);
				setBuilder(builder);
			}

			public QuestionMessage(String questionText,
					List<String> answersTexts, Integer correctAnswerId,
					Integer levelId) {
				this.questionText = questionText;
				this.answersTexts = immutableCopyOf(answersTexts);
				this.correctAnswerId = correctAnswerId;
				this.levelId = levelId;
			}

			@Override
			public boolean equals(Object other) {
				if (other == this)
					return true;
				if (!(other instanceof QuestionMessage))
					return false;
				QuestionMessage o = (QuestionMessage) other;
				return equals(questionText, o.questionText)
						&& equals(answersTexts, o.answersTexts)
						&& equals(correctAnswerId, o.correctAnswerId)
						&& equals(levelId, o.levelId);
			}

			@Override
			public int hashCode() {
				int result = hashCode;
				if (result == 0) {
					result = questionText != null ? questionText.hashCode() : 0;
					// A null answer list adds 1, while the other null fields add 0. For example,
					// null text, an empty answer list (hash 1), correctAnswerId 2 and levelId 3
					// give ((0*37+1)*37+2)*37+3 = 1446.
					result = result
							* 37
							+ (answersTexts != null ? answersTexts.hashCode()
									: 1);
					result = result * 37
							+ (correctAnswerId != null ? correctAnswerId.hashCode() : 0);
					result = result * 37
							+ (levelId != null ? levelId.hashCode() : 0);
					hashCode = result;
				}
				return result;
			}

			public static final class Builder extends
					Message.Builder<QuestionMessage> {

				public String questionText;
				public List<String> answersTexts;
				public Integer correctAnswerId;
				public Integer levelId;

				public Builder() {
				}

				/**
				 * A null message gives an empty builder; otherwise every field is taken from the
				 * message.
				 */
				public Builder(QuestionMessage message) {
					super(message);
					if (message == null)
						return;
					this.questionText = message.questionText;
					this.answersTexts = copyOf(message.answersTexts);
					this.correctAnswerId = message.correctAnswerId;
					this.levelId = message.levelId;
				}

				public Builder questionText(String questionText) {
					this.questionText = questionText;
					return this;
				}

				public Builder answersTexts(List<String> answersTexts) {
					this.answersTexts = checkForNulls(answersTexts);
					return this;
				}

				public Builder correctAnswerId(Integer correctAnswerId) {
					this.correctAnswerId = correctAnswerId;
					return this;
				}

				public Builder levelId(Integer levelId) {
					this.levelId = levelId;
					return this;
				}

				/**
				 * No checkRequiredFields call is made, because none of the four fields is marked
				 * required.
				 */
				public QuestionMessage build() {
					return new QuestionMessage(this);
				}
			}
			
		}
	}
	
}
