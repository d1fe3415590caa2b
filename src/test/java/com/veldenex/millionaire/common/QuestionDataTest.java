/*
 * Runs the question-line parser on one valid line, two malformed ones and every line of all
 * fifteen level pools.
 */
package com.veldenex.millionaire.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldenex.millionaire.QuestionPools;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * Question lines: question#@correct#@wrong#@wrong#@wrong.
 */
public class QuestionDataTest {

	@Test
	public void readsValidLinesAndRejectsMalformedOnes() throws Exception {
		QuestionData data = new QuestionData();
		assertTrue(data.parseQuestion("Capital of Italy?#@Rome#@Milan#@Turin#@Naples"));
		assertEquals("Capital of Italy?", data.getQuestion());
		// The parser keeps only the String hashCode of the first answer, not its text.
		assertEquals(Integer.valueOf("Rome".hashCode()), data.getFirstAnswerHash());
		assertEquals(new HashSet<String>(Arrays.asList("Rome", "Milan", "Turin", "Naples")),
				new HashSet<String>(data.getShuffledAnswers()));

		// Rejected: a line without any separator, and one whose question is empty.
		assertFalse(new QuestionData().parseQuestion("Capital of Italy? Rome"));
		assertFalse(new QuestionData().parseQuestion("#@Rome#@Milan#@Turin#@Naples"));

		// every level's pool holds at least three valid lines of four different answers
		for (int level = 1; level <= 15; level++) {
			String[] pool = (String[]) QuestionPools.class.getField("questions" + level).get(null);
			assertTrue(pool.length >= 3);
			for (String line : pool) {
				// One parser serves every line, so each parse must replace the previous answers or
				// the set would grow past four.
				assertTrue(line, data.parseQuestion(line));
				assertEquals(line, 4, new HashSet<String>(data.getShuffledAnswers()).size());
			}
		}
	}
}
