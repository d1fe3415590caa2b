package com.veldenex.millionaire.question;

import com.veldenex.millionaire.messages.HostMessage.InitMessage.QuestionMessage;

import java.util.ArrayList;

/**
 * Builder for question rounds.
 * 
 * @see QuestionRound
 */
public final class RoundBuilder {

  /**
   * The correct answer according to QuestionData source.
   */
  public Integer correctAnswerId;

  /**
   * The data that composes the question.
   */
  public String questionText;

  /**
   * The readable texts of the answers.
   */
  public ArrayList<String> answersTexts;

  /**
   * The game level of this question.
   */
  public Integer levelId;


  /**
   * Default constructor.
   */
  public RoundBuilder() {
  }

  /**
   * Constructor with message initial content.
   * 
   * @param message
   *          the message with initial content
   */
  public RoundBuilder(final QuestionMessage message) {
    if (message != null) {
      setQuestionText(message.questionText);
      // Copies the list so the builder does not share the message's list; this throws
      // NullPointerException if the message has no answer list.
      setAnswersTexts(new ArrayList<String>(message.answersTexts));
      setCorrectAnswerId(message.correctAnswerId);
      setLevelId(message.levelId);
    }
  }

  /**
   * Creates the question round from this builder's data.
   * 
   * @return the question built from this builder
   */
  public final QuestionRound build() {
    return new QuestionRound(this);
  }

  /**
   * Set the correct answer unique identifier.
   * 
   * @param correctAnswerId
   *          the unique code for correct answer
   * @return current builder for method chaining
   */
  public final RoundBuilder setCorrectAnswerId(final Integer correctAnswerId) {
    this.correctAnswerId = correctAnswerId;
    return this;
  }

  /**
   * Set the data text for this question.
   * 
   * @param questionText
   *          the data for this question
   * @return current builder for method chaining
   */
  public final RoundBuilder setQuestionText(final String questionText) {
    this.questionText = questionText;
    return this;
  }

  /**
   * Set the readable texts for possible and correct answers.
   * 
   * @param answersTexts
   *          the answers
   * @return current builder for method chaining
   */
  public final RoundBuilder setAnswersTexts(final ArrayList<String> answersTexts) {
    this.answersTexts = answersTexts;
    return this;
  }

  /**
   * Set this question game level.
   * 
   * @param levelId
   *          the original game level of this question
   * @return current builder for method chaining
   */
  public final RoundBuilder setLevelId(final Integer levelId) {
    this.levelId = levelId;
    return this;
  }
}
