package com.veldenex.millionaire.game;

import com.veldenex.millionaire.QuestionPools;
import com.veldenex.millionaire.common.QuestionData;
import com.veldenex.millionaire.question.QuestionRound;
import com.veldenex.millionaire.question.RoundBuilder;

import java.util.Random;

/**
 * Utilities used for manipulating questions.
 */
public class QuestionMessageBuilder {

  /** The data file parser for questions. */
  private static final QuestionData questionData = new QuestionData();

  /** The random source to choose a question. */
  private static Random random = new Random();

  /**
   * Chooses a question randomly from specific level questions.
   * 
   * @return a randomly selected question text
   */
  private String pickRandomQuestion(final GameState gameState) {
    final String[] questions = getQuestionPool(gameState);
    // An empty pool makes nextInt throw IllegalArgumentException.
    return questions[random.nextInt(questions.length)];
  }

  /**
   * Chooses a questions bank according to current game state.
   * 
   * @return questions on selected pool
   */
  private String[] getQuestionPool(final GameState gameState) {
    switch (gameState.getLevel()) {
    case 0:
      return QuestionPools.questions1;
    case 1:
      return QuestionPools.questions2;
    case 2:
      return QuestionPools.questions3;
    case 3:
      return QuestionPools.questions4;
    case 4:
      return QuestionPools.questions5;
    case 5:
      return QuestionPools.questions6;
    case 6:
      return QuestionPools.questions7;
    case 7:
      return QuestionPools.questions8;
    case 8:
      return QuestionPools.questions9;
    case 9:
      return QuestionPools.questions10;
    case 10:
      return QuestionPools.questions11;
    case 11:
      return QuestionPools.questions12;
    case 12:
      return QuestionPools.questions13;
    case 13:
      return QuestionPools.questions14;
    case 14:
      return QuestionPools.questions15;
    default:
      return QuestionPools.questions1;
    }
  }

  /**
   * Generates a new question for the current game level.
   * 
   * @param gameState the current game state to choose the question tier difficulty
   * @return the proper question
   */
  public QuestionRound createQuestion(final GameState gameState) {
    final RoundBuilder builder = new RoundBuilder();
    final String question = pickRandomQuestion(gameState);
    // If the text is null or fails to parse, the builder stays empty and the returned round has
    // every field null.
    if (question != null) {
      if (questionData.parseQuestion(question)) {
        builder.setQuestionText(questionData.getQuestion());
        builder.setCorrectAnswerId(questionData.getFirstAnswerHash());
        builder.setAnswersTexts(questionData.getShuffledAnswers());
        builder.setLevelId(gameState.getLevel());
      }
    }
    return builder.build();
  }

  /**
   * Generates the next question from current game state.
   * 
   * @param gameState
   *          the current game state
   * @param levelId
   *          the level id to set on the question
   * @return the proper question
   */
  public QuestionRound createQuestion(final GameState gameState, final int levelId) {
    final RoundBuilder builder = new RoundBuilder();
    final String question = pickRandomQuestion(gameState);
    if (question != null) {
      if (questionData.parseQuestion(question)) {
        builder.setQuestionText(questionData.getQuestion());
        builder.setCorrectAnswerId(questionData.getFirstAnswerHash());
        builder.setAnswersTexts(questionData.getShuffledAnswers());
        builder.setLevelId(levelId);
      }
    }
    return builder.build();
  }
}
