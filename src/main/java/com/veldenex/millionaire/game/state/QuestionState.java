/*
 * startGame resets the GameState and records the start time; loadQuestion clears the selection and
 * asks the shared builder for a question for that state. The correctness checks compare the
 * selected index with the current question, and canAdvance also requires that the game is not at
 * its final level.
 */
package com.veldenex.millionaire.game.state;

import com.veldenex.millionaire.game.GameState;
import com.veldenex.millionaire.game.QuestionBank;
import com.veldenex.millionaire.game.QuestionMessageBuilder;
import com.veldenex.millionaire.question.QuestionRound;
import com.veldenex.millionaire.common.AppPreferences;

/**
 * Holds the current question, the selected answer and the start time of the round.
 */
public class QuestionState
{
	private final AppPreferences preferences;
	private final QuestionBank provider;
	/**
	 * Static, so one builder is shared by every QuestionState.
	 */
	private static final QuestionMessageBuilder questionFactory = new QuestionMessageBuilder();
	private final GameState gameState = new GameState();

	private Integer selectedAnswer;
	private long startTime;
	
	private QuestionRound question;
	
	public QuestionRound getQuestion() {
		return question;
	}

	public void setSelectedAnswer(Integer selectedAnswer) {
		this.selectedAnswer = selectedAnswer;
	}
	
	public GameState getGameState() {
		return gameState;
	}

	/**
	 * False when either the index or the question is null, so checks before loadQuestion or before
	 * a selection simply return false.
	 */
	public boolean isCorrectAnswer(Integer answerIndex) {
		return (answerIndex != null && question != null && question.isCorrectAnswer(answerIndex.intValue()));
	}

	public boolean isSelectedCorrect() {
		return isCorrectAnswer(selectedAnswer);
	}
	
	public boolean canAdvance(){
		return isSelectedCorrect() && !gameState.isFinalLevel();
	}

	public QuestionState(AppPreferences preferences, QuestionBank provider)
	{
		this.preferences = preferences;
		this.provider = provider;
	}
	
	public void startGame(){
		gameState.reset();
		startTime = System.currentTimeMillis();		
	}
	
	public void loadQuestion(){
		selectedAnswer = null;
		question = questionFactory.createQuestion(gameState);
	}
	
	public void stopGame(){
		gameState.reset();
	}
	
	public void reset(){
		selectedAnswer = null;
		startTime = 0;
	}
	
	public void resetSelection(){
		selectedAnswer = null;
		startTime = 0;	
	}
	
	public void resetAll(){
		selectedAnswer = null;
		startTime = 0;		
	}
	
	/**
	 * Measured from startTime; after a reset method sets it to 0 this returns the current epoch
	 * time itself.
	 */
	public long getElapsedTime(){		
		return System.currentTimeMillis() - startTime;		
	}
}
