/*
 * Parses one question record whose fields are separated by "#@": the text before the first
 * separator is the question, the rest splits into answers, and getShuffledAnswers returns a
 * randomly ordered copy.
 */
package com.veldenex.millionaire.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class QuestionData {

	private String question;

	private String[] answers;

	private Integer firstAnswerHash;

	public String getQuestion() {
		return this.question;
	}

	protected void shuffleList(ArrayList<String> mylist) {
		// seed the shuffle with the current time
		long seed = System.nanoTime();
		Collections.shuffle(mylist, new Random(seed));
	}

	public boolean parseQuestion(String questionData) {
		boolean isValidQuestionData;
		int separatorIndex = questionData.indexOf("#@");
		if (separatorIndex != -1) {
			this.question = questionData.substring(0, separatorIndex);
			this.answers = questionData.substring(separatorIndex + 2,
					questionData.length()).split("#@");
			if (answers[0] != null) {
				firstAnswerHash = answers[0].hashCode();
			}
		}
		
		// Example: "Q#@A#@B" gives question "Q", answers A and B, and true; "#@A" still sets the
		// fields but returns false because the question is empty.
		isValidQuestionData = separatorIndex > 0;
		return isValidQuestionData;
	}

	/**
	 * Requires an earlier parse that found a separator, since answers is null until then.
	 */
	public ArrayList<String> getShuffledAnswers() {
		ArrayList<String> shuffledAnswers = new ArrayList<String>();
		for (int i = 0; i < this.answers.length; i++) {
			shuffledAnswers.add(answers[i]);
		}
		shuffleList(shuffledAnswers);

		return shuffledAnswers;
	}

	public Integer getFirstAnswerHash() {
		return this.firstAnswerHash;
	}
}
