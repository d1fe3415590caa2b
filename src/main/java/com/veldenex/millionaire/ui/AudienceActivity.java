package com.veldenex.millionaire.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.veldenex.millionaire.App;
import com.veldenex.millionaire.common.InterstitialAdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

@SuppressLint("Registered")
public class AudienceActivity extends Activity 
{
	private static Random random = new Random();

	Button cancelButton;
	TextView percentTextA;
	TextView percentTextB;
	TextView percentTextC;
	TextView percentTextD;
	TextView labelTextA;
	TextView labelTextB;
	TextView labelTextC;
	TextView labelTextD;
	ProgressBar progressBarA;
	ProgressBar progressBarB;
	ProgressBar progressBarC;
	ProgressBar progressBarD;

	LinearLayout progressBlock;
	private ArrayList<AudiencePollView> answerRows = new ArrayList<>();

	/**
	 * Minimum share every visible row gets, growing with the level.
	 */
	private int getBaseShare(int levelIndex) {
		int baseShare;
		final int firstLevelBaseShare=10;
		final int secondLevelBaseShare=18;
		final int thirdLevelBaseShare=25;
		if (levelIndex<=4) { baseShare=firstLevelBaseShare; } else 
		if (levelIndex<=9) { baseShare=secondLevelBaseShare; } else { baseShare=thirdLevelBaseShare; } 
		return baseShare;
	}

	/**
	 * With a chance of 1 in 25, 15 or 5 depending on the level,
	 * moves the correct answer index by one.
	 */
	private int nudgeShare(int levelIndex, int correctAnswerIndex) {
		//lower denominator = higher chance
		final int firstLevelChance = 25;
		final int secondLevelChance = 15;
		final int thirdLevelChance = 5;
		int chance;
		if (levelIndex<=4) { chance = firstLevelChance; } else 
			if (levelIndex<=9) { chance = secondLevelChance; } else { chance = thirdLevelChance; } 			
		// nextInt(chance) is 0 with odds 1 in chance. Index 3 moves down to 2 and any other index
		// moves up, so an input in 0..3 stays in 0..3.
		if (random.nextInt(chance)==0) {
			if (correctAnswerIndex < 3) {
				correctAnswerIndex++;
			} else {
				correctAnswerIndex--;
			}
		} 
		return correctAnswerIndex;
	}

	/** 
	 * Builds the animation that grows a progress-bar from zero to its value,
	 * with listeners for the bar and its percent label.
	 */
	private AnimatorSet createBarAnimation(ProgressBar pb, View numbers) {
		AnimatorSet pbAnim = new AnimatorSet();
		// The end value is read from the bar now, so its progress must already be set before
		// animateBars runs.
		ObjectAnimator progressAnim = ObjectAnimator.ofInt(pb, "progress", 0, pb.getProgress());
		pbAnim.play(progressAnim);
		pbAnim.addListener(new AudienceProgressCallback(this, pb));
		pbAnim.addListener(new AudienceViewCallback(this, numbers));
		// Tension 5 makes each bar overshoot its value before settling, within 300 ms.
		pbAnim.setInterpolator(new OvershootInterpolator(5f));
		pbAnim.setDuration(300L); 
		return pbAnim;
	} 

	/**
	 * Generates the vote percentages for the visible rows and shows them.
	 */
	private void applyVotes(int correctAnswerIndex, int levelIndex, boolean wrongAnswersRemoved) {
		// A two-value array assumes exactly two wrong answers were hidden. The values array must
		// be at least as long as answerRows, or setRowValues throws.
		int totalAnswerRows = 4;
		if (wrongAnswersRemoved) {
			totalAnswerRows = 2;
		} 
		correctAnswerIndex = nudgeShare(levelIndex, correctAnswerIndex);
		int [] values = generateVotes(totalAnswerRows, levelIndex);
		setRowValues(values, correctAnswerIndex);
	}

	/** 
	 * Shows each value on the answer row at the same position.
	 * @param values in sorted descending order
	 */
	private void setRowValues(int[] values, int correctAnswerIndex) {
		// values[0], the largest, goes to answerRows[0], which setUpAnswerRows made the correct
		// answer's row.
		for (int x = 0; x < answerRows.size(); x++) {			
			answerRows.get(x).showPercent(values[x]);
		}
	}

	/**
	 * Sort an integer array in descending order.
	 * @return descending sort
	 */
	private int[] sortDescending(int[] values) {
		int[] rearrangedValues;
		int size = values.length;
		// Also sorts the caller's array ascending in place; the reversed copy is what gets
		// returned.
		java.util.Arrays.sort(values);
		rearrangedValues = new int[size];
		for (int x = 0; x < size; x++) {
			rearrangedValues[x] = values[size-x-1];
		} 
		return rearrangedValues;
	}

	/**
	 * Calculate total percentage.
	 */
	private int sumValues(int[] values) {
		int total = 0;
		for (int value = 0; value < values.length; value++) {
			total += values[value];
		} 
		return total;
	}

	/**
	 * Choose a random value above the base share for every row, 
	 * sort them in descending order and scale them to add up to 100.
	 */
	private int[] generateVotes(int totalAnswerRows, int levelIndex) {
		int values[] = new int[totalAnswerRows];
		int baseShare = getBaseShare(levelIndex);
		int baseShareRange;
		if (totalAnswerRows == 2) {
			baseShareRange = 75;
		} else {
			baseShareRange = 50;
		} 
		//the random part of each value; the base share is added on top
		baseShareRange -= baseShare;
		for (int x = 0; x < values.length; x++) {
			values[x] = baseShare + random.nextInt(baseShareRange);
		}
		values = sortDescending(values);
		values = normalizePercentages(values);
		return values;
	} 

	private int[] normalizePercentages(int[] values) {
		float multiplier = 1;
		// Never zero, since each value is at least the base share of 10.
		int total = sumValues(values);
		if (total != 100) {
			multiplier = (100f / total);
		} 
		for (int i = 0; i < values.length; i++) {
			values[i] = Math.round(values[i] * multiplier);
		} 
		// Rounding can miss 100. For example, 11,10,10,10 sums to 41; scaled by 100/41 and rounded
		// it gives 27,24,24,24 = 99, so the last value becomes 25.
		total = sumValues(values);
		if (total > 100) {
			int lastValue = values[values.length-1];
			values[values.length-1] = lastValue - (total - 100);
		} else if (total < 100) {
			int lastValue = values[values.length-1];
			values[values.length-1] = lastValue + (100 - total);
		} 
		return values;
	} 

	protected void setUpAnswerRows() {
		new InterstitialAdManager(this).loadBanner();

		// Indexes must be in 0..3. A non-null array is taken to mean two rows remain, whatever its
		// length.
		int[] incorrectAnswerButtonIndexes = getIntent().getIntArrayExtra("com.veldenex.millionaire.EXTRA_WRONG_ANSWER_BUTTON_INDEXES"); //array of wrong answer indexes
		int levelIndex =getIntent().getIntExtra("com.veldenex.millionaire.EXTRA_LEVEL_INDEX",-1);
		int correctAnswerIndex = getIntent().getIntExtra("com.veldenex.millionaire.EXTRA_CORRECT_ANSWER_INDEX",-1);

		// build up a list of answer rows (labels and progress bars) that can be altered individually
		if (levelIndex != -1 && correctAnswerIndex != -1) {
			answerRows.add(new AudiencePollView(this, labelTextA, percentTextA, progressBarA));
			answerRows.add(new AudiencePollView(this, labelTextB, percentTextB, progressBarB));
			answerRows.add(new AudiencePollView(this, labelTextC, percentTextC, progressBarC));
			answerRows.add(new AudiencePollView(this, labelTextD, percentTextD, progressBarD));

			ArrayList<AudiencePollView> hiddenItems = new ArrayList<>();
			//Hide the incorrect answers
			if (incorrectAnswerButtonIndexes != null) {
				// These indexes refer to the original A to D order, so hiding must happen before
				// the swap.
				for (int answerIndex : incorrectAnswerButtonIndexes) {
					answerRows.get(answerIndex).hide();
					hiddenItems.add(answerRows.get(answerIndex));
				}
			}
			//Pull the correct answer to the top of the stack
			Collections.swap(answerRows, correctAnswerIndex, 0);
			//Remove the invisible rows
			answerRows.removeAll(hiddenItems);
			// Removal after the swap keeps the correct answer's row first, as setRowValues needs.
			applyVotes(correctAnswerIndex, levelIndex, (incorrectAnswerButtonIndexes!=null)); 
		}
	}


	/**
	 * Animate the progress-bars of all answer rows together.
	 */
	public void animateBars() {
		// Animates all four bars, hidden rows included.
		Animator[] barAnimations = {
				this.createBarAnimation(progressBarA, percentTextA),
				this.createBarAnimation(progressBarB, percentTextB),
				this.createBarAnimation(progressBarC, percentTextC),
				this.createBarAnimation(progressBarD, percentTextD)
		};

		AnimatorSet bounceAnimSet = new AnimatorSet ();
		bounceAnimSet.playTogether(barAnimations);
		bounceAnimSet.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {	

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audience);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		((App)getApplication()).getTracker();

		// The views must be found before setUpAnswerRows, which hands them to the answer rows.
		cancelButton = (Button)findViewById(R.id.button_cancel);
		percentTextA = (TextView)findViewById(R.id.percentTextForA);
		percentTextB = (TextView)findViewById(R.id.percentTextForB);
		percentTextC = (TextView)findViewById(R.id.percentTextForC);
		percentTextD = (TextView)findViewById(R.id.percentTextForD);

		labelTextA = (TextView)findViewById(R.id.labelAText);
		labelTextB = (TextView)findViewById(R.id.labelBText);
		labelTextC = (TextView)findViewById(R.id.labelCText);
		labelTextD = (TextView)findViewById(R.id.labelDText);

		progressBarA = (ProgressBar)findViewById(R.id.progressBarForA);
		progressBarB = (ProgressBar)findViewById(R.id.progressBarForB);
		progressBarC = (ProgressBar)findViewById(R.id.progressBarForC);		
		progressBarD = (ProgressBar)findViewById(R.id.progressBarForD);
		progressBlock = (LinearLayout)findViewById(R.id.progressBlock);

		//Set up the listener for the cancel-button
		cancelButton.setOnClickListener(new AudienceCloseListener(this));

		setUpAnswerRows();
	}

	@Override 
	public void onWindowFocusChanged(boolean hasFocus) {		
		super.onWindowFocusChanged(hasFocus);
		//load animation
		if (hasFocus) {
			animateBars();
		}
	}	

}
