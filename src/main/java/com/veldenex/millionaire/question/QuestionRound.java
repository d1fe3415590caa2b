package com.veldenex.millionaire.question;

import com.veldenex.millionaire.messages.HostMessage.InitMessage.QuestionMessage;

import java.util.ArrayList;

/**
 * Full question data retrieved from message, internally typed and used for
 * comparing.
 * 
 */
public class QuestionRound {

  /**
   * The machine reference to the correct answer.
   */
  public final Integer correctAnswerId;

  /**
   * The question sentence.
   */
  public final String questionText;

  /**
   * The answer texts.
   */
  public final ArrayList<String> answersTexts;

  /**
   * The game level of this question.
   */
  public final Integer levelId;


  /**
   * Package-private constructor to force build questions from builder class.
   * 
   * @param builder
   *          the builder carrying the data
   */
  QuestionRound(final RoundBuilder builder) {
    questionText = builder.questionText;
    answersTexts = builder.answersTexts;
    correctAnswerId = builder.correctAnswerId;
    levelId = builder.levelId;
  }

  /**
   * The hash code of the question text.
   * 
   * @return the question text hash code
   */
  public int textHashCode() {
    return this.questionText.hashCode();
  }

  /**
   * Checks if the selected answer hash is correct or not.
   * 
   * @param answerId
   *          the id of the selected answer
   * @return true if it is the correct answer
   */
  public boolean isCorrectAnswer(final int answerId) {
    return this.correctAnswerId.equals(answerId);
  }

  /**
   * Transforms the question from local internal data form to message data form
   * for sending.
   * 
   * @return the question message
   */
  public QuestionMessage toMessage() {
    return new QuestionMessage.Builder()
        .questionText(questionText)
        .answersTexts(answersTexts)
        .correctAnswerId(correctAnswerId)
        .levelId(levelId)
        .build();
  }
}
