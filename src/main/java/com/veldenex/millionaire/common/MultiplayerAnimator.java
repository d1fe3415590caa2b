/*
 * Builds and plays the property animations of a multiplayer question round on views handed in
 * through setters. Three phases are kept in fields: an init set that slides in the overlay and
 * progress bars, a main set that shows a text, the question and the answer buttons, and an exit
 * set that fades them out again. The setters must be called before the play methods, since the
 * builders dereference the stored views and answer id. Show listeners make views visible when an
 * animation starts and hide listeners make them invisible when it ends, so visibility follows
 * alpha.
 */
package com.veldenex.millionaire.common;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.veldenex.millionaire.ui.widget.QuestionFlipper;
import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

import java.util.ArrayList;

public class MultiplayerAnimator {
	private ProgressBar mLeftProgressBar;
	private ProgressBar mRightProgressBar;
	private AnimatorSet mInitAnimatorSet;
	/**
	 * Answer buttons in iteration order; their getAnswerId values are compared with
	 * mCorrectAnswerId to split correct from incorrect buttons.
	 */
	private SparseArray<MultiplayerAnswerButton> mAnswerButtons;
	private RelativeLayout mOverlayLayout;
	private TextView mTextView;
	private QuestionFlipper mQuestionFlipper;
	private Integer mCorrectAnswerId;
	/**
	 * Replaced on each playMainAnimation or playExitAnimation call, so cancelAnimations reaches
	 * only the most recent main and exit sets.
	 */
	private AnimatorSet mMainAnimatorSet;
	private AnimatorSet mExitAnimatorSet;
	
	/**
	 * Animates the text color to target color, returns to previous text color
	 */
	private void animateTextColor(TextView textView, int color)
	{		
		// The starting color is read when called and used as the return target. The flash takes
		// 200 ms, the revert waits 1600 ms after it and takes 200 ms, about 2000 ms in all; it
		// starts at once and is not stored, so cancelAnimations does not stop it.
		int originalColor = textView.getCurrentTextColor();

		ObjectAnimator colorFlashAnimation = ObjectAnimator.ofObject(textView, "textColor", new ArgbEvaluator(), originalColor,
				color);
		ObjectAnimator colorFlashRevertAnimation = ObjectAnimator.ofObject(textView, "textColor", new ArgbEvaluator(),
				color, originalColor);
		colorFlashAnimation.setDuration(200L);
		colorFlashRevertAnimation.setStartDelay(1600L);
		colorFlashRevertAnimation.setDuration(200L);
		AnimatorSet seq = new AnimatorSet();
		seq.play(colorFlashAnimation).before(colorFlashRevertAnimation);
		seq.start();
	}
	
	/**
	 * Fades the text in over 200 ms with no delay; its listener makes the view visible when the
	 * fade starts.
	 */
	private Animator fadeInTextView()
	{
		ObjectAnimator flashUpAnimation = ObjectAnimator.ofFloat(mTextView, "alpha", 0.0F, 1.0F);
		flashUpAnimation.setDuration(200L);
		flashUpAnimation.addListener(createShowViewsListener(mTextView));
		return flashUpAnimation;
	}
	
	/**
	 * Holds the text for 1600 ms, fades it out over 200 ms and then makes it invisible.
	 */
	private Animator fadeOutTextView()
	{
		ObjectAnimator flashDownAnimation = ObjectAnimator.ofFloat(mTextView, "alpha", 1.0F, 0.0F);
		flashDownAnimation.setDuration(200L);
		flashDownAnimation.setStartDelay(1600L);
		flashDownAnimation.addListener(createHideViewsListener(mTextView));
		return flashDownAnimation;
	}
	
	/**
	 * Builds a new array keyed by position rather than by the original keys; e.g. buttons with
	 * answer ids 0, 1, 2, 3 and correct id 2 give keys 0, 1 and 3. Integer.equals boxes the int
	 * id, so values are compared, not references.
	 */
	private SparseArray<MultiplayerAnswerButton> getIncorrectButtons(){
		int buttonCount = mAnswerButtons.size();
		SparseArray<MultiplayerAnswerButton> incorrect = new SparseArray<MultiplayerAnswerButton>();
		for(int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++){
			int currentButtonId = mAnswerButtons.valueAt(buttonIndex).getAnswerId();
			if(!this.mCorrectAnswerId.equals(currentButtonId))
			{
				incorrect.put(buttonIndex, mAnswerButtons.valueAt(buttonIndex));
			}
		}
		
		return incorrect;
	}
	
	/**
	 * Slides the overlay layout down into place
	 */
	public Animator createOverlaySlideIn()
	{
		// always start from a reference "off-screen" point
		ObjectAnimator slideInOpponentVsLayout = ObjectAnimator.ofFloat(this.mOverlayLayout,
				"translationY", -100.0F, 0.0F);
		// No duration is set here; playInitAnimation sets 400 ms on the enclosing set, which
		// applies to this child.
		slideInOpponentVsLayout.addListener(new ShowViewsListener(this, mOverlayLayout));
		return slideInOpponentVsLayout;
	}	
	
	AnimatorListenerAdapter createHideViewsListener(View... views){
		return new HideViewsListener(this, views); 		
	}	
	
	/**
	 * Each setter rejects null with IllegalArgumentException, so a missing view fails when it is
	 * handed in.
	 */
	public void setAnswerButtons(SparseArray<MultiplayerAnswerButton> answerButtons)
	{
		if (answerButtons == null)
		{
			throw new IllegalArgumentException("can't be null");
		}
		this.mAnswerButtons = answerButtons;
	}
	
	public void setProgressBars(ProgressBar leftProgressBar,
			ProgressBar rightProgressBar)
	{
		if (leftProgressBar == null || rightProgressBar == null)
		{
			throw new IllegalArgumentException("can't be null");
		}
		this.mLeftProgressBar = leftProgressBar;
		this.mRightProgressBar = rightProgressBar;
	}
	
	public void setOverlayLayout(RelativeLayout layout)
	{
		if (layout == null)
		{
			throw new IllegalArgumentException("can't be null");
		}
		this.mOverlayLayout = layout;
	}
	
	public void setTextView(TextView textView)
	{
		if (textView == null)
		{
			throw new IllegalArgumentException("can't be null");
		}
		this.mTextView = textView;
	}
	
	public void setQuestionFlipper(QuestionFlipper flipper){
		if ( flipper == null)
		{
			throw new IllegalArgumentException("can't be null");
		}
		this.mQuestionFlipper = flipper;
	}
	
	public void setCorrectAnswerId(Integer answerId)
	{
		if (answerId == null)
		{
			throw new IllegalArgumentException("can't be null");
		}
		this.mCorrectAnswerId = answerId;
	}	

	AnimatorListenerAdapter createHideButtonsListener(
			SparseArray<MultiplayerAnswerButton> buttons)
	{
		return new HideButtonsListener(this, buttons);
	}
	
	AnimatorListenerAdapter createShowViewsListener(View... views) {
		return new ShowViewsListener(this, views);
	}	
	
	/**
	 * @return Creates translation animations for progress bars
	 */
	public AnimatorSet createProgressBarAnimator() {

		// Offsets are in pixels: the left bar starts 50 to the left and the right bar 50 to the
		// right, both ending at their layout position.
		ObjectAnimator leftProgressSlideIn = ObjectAnimator.ofFloat(this.mLeftProgressBar,
				"translationX", -50.0F, 0.0F);
		ObjectAnimator rightProgressSlideIn = ObjectAnimator.ofFloat(
				this.mRightProgressBar, "translationX", 50.0F, 0.0F);

		AnimatorSet progressBarAnimatorSet = new AnimatorSet();
		progressBarAnimatorSet.play(leftProgressSlideIn).with(rightProgressSlideIn);
		// The listener sits on the set, so both bars become visible as soon as the set starts.
		progressBarAnimatorSet.addListener(createShowViewsListener(this.mLeftProgressBar,
				this.mRightProgressBar));

		return progressBarAnimatorSet;
	}
	
	public void flashRed(TextView textView){		
		animateTextColor(textView, Color.RED);
	}
	
	/**
	 * Fades the question in over 800 ms without delay and shows it when the fade starts.
	 */
	public Animator fadeInQuestion(){
		ObjectAnimator flashUpAnimation = ObjectAnimator.ofFloat(mQuestionFlipper, "alpha", 0.0F, 1.0F);
		flashUpAnimation.setDuration(800L);
		flashUpAnimation.addListener(new ShowViewsListener(this, mQuestionFlipper));
		return flashUpAnimation;
	}
	
	AnimatorListenerAdapter createShowButtonsListener(
			SparseArray<MultiplayerAnswerButton> buttons)
	{
		return new ShowButtonsListener(this, buttons);
	}	
	
	public void flashGreen(TextView textView){
		animateTextColor(textView, Color.GREEN);
	}

	/**
	 * Waits 1600 ms, then fades the question out over 800 ms and hides it at the end.
	 */
	public Animator fadeOutQuestion(){
		ObjectAnimator flashDownAnimation = ObjectAnimator.ofFloat(mQuestionFlipper, "alpha", 1.0F, 0.0F);
		flashDownAnimation.setStartDelay(1600L);
		flashDownAnimation.setDuration(800L);
		flashDownAnimation.addListener(createHideViewsListener(mQuestionFlipper));
		return flashDownAnimation;
	}	
	
	/**
	 * Creates one alpha fade per button and plays them one after another. AnimatorSet.setDuration
	 * applies to each child, so with four buttons the fades take 4 × 800 ms after the 1600 ms
	 * delay.
	 */
	public AnimatorSet fadeInButtons()
	{
		int buttonCount = mAnswerButtons.size();
		ArrayList<Animator> flashUpAnimations = new ArrayList<Animator>();

		for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
		{
			flashUpAnimations.add(ObjectAnimator.ofFloat(
					mAnswerButtons.valueAt(buttonIndex), "alpha", 0.0F, 1.0F));
		}
		AnimatorSet flashUpAll = new AnimatorSet();
		flashUpAll.playSequentially(flashUpAnimations);
		flashUpAll.setStartDelay(1600L);
		flashUpAll.setDuration(800L);
		// The listener zeroes every button's alpha and makes it visible when the set starts, so
		// each button appears only as its own fade reaches it.
		flashUpAll.addListener(createShowButtonsListener(mAnswerButtons));
		return flashUpAll;
	}
	
	public AnimatorSet fadeOutIncorrectButtons()
	{
		// Only buttons whose answer id differs from mCorrectAnswerId fade out here; the correct
		// one is left for fadeOutCorrectButton.
		SparseArray<MultiplayerAnswerButton> incorrectButtons = getIncorrectButtons();
		int buttonCount = incorrectButtons.size();
		
		ArrayList<Animator> flashDownAnimations = new ArrayList<Animator>();		
		
				for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
				{
					flashDownAnimations.add(ObjectAnimator.ofFloat(incorrectButtons.valueAt(buttonIndex),
							"alpha", 1.0F, 0.0F));
				}
				
				AnimatorSet flashDownAll = new AnimatorSet();
				flashDownAll.setStartDelay(1600L);
				flashDownAll.playSequentially(flashDownAnimations);
				flashDownAll.setDuration(800L);
				flashDownAll.addListener(createHideButtonsListener(incorrectButtons));
				return flashDownAll;
	}
	
	/**
	 * Scans every button and keeps the last whose answer id matches; returns null when none
	 * matches, so callers must check before playing it.
	 */
	public Animator fadeOutCorrectButton(){
		int buttonCount = mAnswerButtons.size();
		MultiplayerAnswerButton correctButton = null;
		for(int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++){
			int currentButtonId = mAnswerButtons.valueAt(buttonIndex).getAnswerId(); 
			
			correctButton = (mCorrectAnswerId.equals(currentButtonId)) ? mAnswerButtons.valueAt(buttonIndex) : correctButton;			
		}
		ObjectAnimator flashDownCorrectButton = null;
		if(correctButton != null){
			flashDownCorrectButton = ObjectAnimator.ofFloat(correctButton,
					"alpha", 1.0F, 0.0F);
			flashDownCorrectButton.setDuration(800L);
			flashDownCorrectButton.addListener(createHideViewsListener(correctButton));
		}
		
		return flashDownCorrectButton; 		
	}
	
	public void playInitAnimation(){
		DebugLog.logInfo("MultiplayerActivityAnimator","init animation invoked");
		// The init set is built once and reused; its 400 ms duration overrides the durations of
		// both children.
		if (mInitAnimatorSet == null)
		{
			mInitAnimatorSet = new AnimatorSet();
			// slides in the overlay together with the progress bars
			mInitAnimatorSet.play(createOverlaySlideIn()).with(
					createProgressBarAnimator());
			mInitAnimatorSet.setDuration(400L);
		}
		
		DebugLog.logInfo("MultiplayerActivityAnimator","mInitAnimatorSet.isStarted(): " + mInitAnimatorSet.isStarted());
		DebugLog.logInfo("MultiplayerActivityAnimator","mInitAnimatorSet.isRunning(): " + mInitAnimatorSet.isRunning());
		
		// Starting only when idle keeps a repeated call from restarting an init animation already
		// in progress.
		if (!mInitAnimatorSet.isRunning() && !mInitAnimatorSet.isStarted()){
			DebugLog.logInfo("MultiplayerActivityAnimator","init animation started");
			mInitAnimatorSet.start();
		}
	}
	
	// returns the total length of the main animation
	public long playMainAnimation(){
		mMainAnimatorSet = new AnimatorSet();
		Animator textFadeInAnimation = fadeInTextView();
		Animator textFadeOutAnimation = fadeOutTextView();
		Animator questionFadeInAnimation = fadeInQuestion();
		AnimatorSet answersFadeInAnimations = fadeInButtons();		
		
		// Chains the four steps: text in, text out, question in, then the buttons.
		mMainAnimatorSet.play(textFadeInAnimation).before(textFadeOutAnimation);
		mMainAnimatorSet.play(textFadeOutAnimation).before(questionFadeInAnimation);
		mMainAnimatorSet.play(questionFadeInAnimation).before(answersFadeInAnimations);	
		
		if (!mMainAnimatorSet.isRunning() && !mMainAnimatorSet.isStarted()){
			mMainAnimatorSet.start();
		}
		
		// Sums start delay plus duration read from each animation: 0 + 200, 1600 + 200, 0 + 800
		// and 1600 + 800, giving 5200 ms.
		long animationDelay = textFadeInAnimation.getStartDelay() + textFadeInAnimation.getDuration();
		animationDelay += textFadeOutAnimation.getStartDelay() + textFadeOutAnimation.getDuration();
		animationDelay += questionFadeInAnimation.getStartDelay() + questionFadeInAnimation.getDuration();
		animationDelay += answersFadeInAnimations.getStartDelay() + answersFadeInAnimations.getDuration();
		
		return animationDelay;
	}	
	
	public void playExitAnimation(){
		mExitAnimatorSet = new AnimatorSet();
		Animator questionFadeOutAnimation = fadeOutQuestion();
		AnimatorSet wrongAnswersFadeOutAnimation = fadeOutIncorrectButtons();
		Animator correctAnswerFadeOutAnimation = fadeOutCorrectButton();
		
		// Incorrect buttons fade out first; the question fades after them, together with the
		// correct button when one was found.
		mExitAnimatorSet.play(wrongAnswersFadeOutAnimation).before(questionFadeOutAnimation);
		
		if(correctAnswerFadeOutAnimation != null){
			mExitAnimatorSet.play(questionFadeOutAnimation).with(correctAnswerFadeOutAnimation);
		}	
		
		if (!mExitAnimatorSet.isRunning() && !mExitAnimatorSet.isStarted()){
			mExitAnimatorSet.start();
		}		
	}	
	
	/**
	 * The null checks cover sets whose play method has not been called yet.
	 */
	public void cancelAnimations(){
		if(mInitAnimatorSet != null){
			mInitAnimatorSet.cancel();
		}		
		if(mMainAnimatorSet != null){
			mMainAnimatorSet.cancel();
		}
		if(mExitAnimatorSet != null){
			mExitAnimatorSet.cancel();
		}		
	}
}
