/*
 * Static helpers for the game screens. formatAmount turns a prize value into a short currency
 * label, the font methods load a font file from the app assets onto a TextView, and
 * hideTwoWrongAnswers hides two randomly chosen non-correct answer buttons. The only shared state
 * is one Random used by the answer picker.
 */
package com.veldenex.millionaire.common;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.veldenex.millionaire.ui.widget.buttons.AnswerButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class GameUtils {
	/**
	 * Thousands are tried first. 1500/1000 is 1, giving "1K". 2,500,000 is 2500 thousands, which
	 * is above 999, so it falls to 2 millions, giving "2M". Integer division truncates, so 1999
	 * gives "1K". Values under 1000, negatives and 1,000,000,000 or more keep all their digits.
	 */
	public static String formatAmount(int amount) {
		String amountString;
		if (((amount/1000) >= 1) && (amount/1000) <= 999) {
			amountString = (amount/1000) + "K";
		} else if (((amount/1000000) >= 1) && (amount/1000000) <= 999) {
			amountString = (amount/1000000) + "M";
		} else amountString = amount + "";
		return CurrencySymbol.getSymbol() + amountString;
	}
	
	public static void applyEuropeFont(Context context, TextView possibleAnswer) {
		applyFont(context, "fonts/EuropeDemi-Normal.ttf", possibleAnswer);
	}
	
	public static void applyGnuolaneFont(Context context, TextView content) {
		applyFont(context, "fonts/GnuolaneRg-Regular.ttf", content);
    }
	
	/**
	 * A new Typeface is read from the asset path on every call.
	 */
	private static void applyFont(Context context, String font, TextView field) {
		Typeface tf = Typeface.createFromAsset(context.getAssets(), font);
        field.setTypeface(tf);
    }

	private static Random random = new Random();
	
	/**
	 * Candidates are buttons with a non-null id that differs from answerId. At least two are
	 * needed, because nextInt rejects a bound of zero. The first pick is removed before the
	 * second, so the two picks differ. The returned values are positions in possibleAnswers.
	 */
	public static int[] hideTwoWrongAnswers(ArrayList<AnswerButton> possibleAnswers,
			Integer answerId) {
		ArrayList<Integer> wrongAnswersIndexes = new ArrayList<Integer>();
		for (AnswerButton possAns : possibleAnswers) {
			Integer posAnsId = possAns.getAnswerId();
			if(posAnsId != null && !posAnsId.equals(answerId)) {
				wrongAnswersIndexes.add(possibleAnswers.indexOf(possAns));
			}
		}
		long seed = System.nanoTime();
		Collections.shuffle(wrongAnswersIndexes, new Random(seed));
		int randomNumber = random.nextInt(wrongAnswersIndexes.size());
		AnswerButton wrongAnswer1 = possibleAnswers.get(wrongAnswersIndexes
				.get(randomNumber));
		wrongAnswersIndexes.remove(randomNumber);
		
		Collections.shuffle(wrongAnswersIndexes, new Random(seed));
		randomNumber = random.nextInt(wrongAnswersIndexes.size());
		AnswerButton wrongAnswer2 = possibleAnswers.get(wrongAnswersIndexes
				.get(randomNumber));
		
		wrongAnswer1.setVisibilityButton(false);
		wrongAnswer2.setVisibilityButton(false);
		
		return new int[] { possibleAnswers.indexOf(wrongAnswer1),
				possibleAnswers.indexOf(wrongAnswer2) };
    }
	
}
