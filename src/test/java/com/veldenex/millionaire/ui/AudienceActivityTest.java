/*
 * Opens the audience vote screen for each mix of level, right answer and 50:50 and checks the
 * percentages it shows.
 */
package com.veldenex.millionaire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The audience's votes: shares for the answers still shown, adding up to 100, the right answer's the highest.
 */
@RunWith(RobolectricTestRunner.class)
public class AudienceActivityTest {

	@Test
	public void votesAddUpTo100WithTheRightAnswerAhead() {
		// levels of each base share, with four answers and after 50:50
		for (int level : new int[] {0, 7, 12}) {
			for (int right = 0; right < 4; right++) {
				// null keeps all four answers; otherwise the two answers one and three places
				// after the right one are removed, wrapping at four, so right 2 removes 3 and 1.
				for (int[] removed : new int[][] {null, {(right + 1) % 4, (right + 3) % 4}}) {
					Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudienceActivity.class)
							.putExtra("com.veldenex.millionaire.EXTRA_LEVEL_INDEX", level)
							.putExtra("com.veldenex.millionaire.EXTRA_CORRECT_ANSWER_INDEX", right);
					if (removed != null) {
						intent.putExtra("com.veldenex.millionaire.EXTRA_WRONG_ANSWER_BUTTON_INDEXES", removed);
					}
					// Only create runs, so the percentages must already be filled in by then.
					AudienceActivity audience = Robolectric.buildActivity(AudienceActivity.class, intent).create().get();
					TextView[] rows = {audience.percentTextA, audience.percentTextB, audience.percentTextC,
							audience.percentTextD};
					int sum = 0;
					for (int i = 0; i < 4; i++) {
						String percent = rows[i].getText().toString();
						// Removed answers show empty text and stay out of the sum.
						if (removed != null && (i == removed[0] || i == removed[1])) {
							assertEquals("", percent);
						} else {
							int votes = Integer.parseInt(percent.replace("%", ""));
							sum += votes;
							// Each share lies from 0 up to the right answer's share, so a tie with
							// it passes.
							assertTrue(votes >= 0 && votes <= Integer.parseInt(rows[right].getText().toString().replace("%", "")));
						}
					}
					assertEquals(100, sum);
				}
			}
		}
	}
}
