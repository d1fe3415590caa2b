package com.veldenex.millionaire.common;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldenex.millionaire.ui.widget.QuestionFlipper;
import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

import java.util.ArrayList;

public class MultiplayerAnimator {
	private ProgressBar mLeftProgressBar;
	private ProgressBar mRightProgressBar;
	private com.a.a.e mInitAnimatorSet;
	private SparseArray<MultiplayerAnswerButton> mAnswerButtons;
	private RelativeLayout mOverlayLayout;
	private TextView mTextView;
	private QuestionFlipper mQuestionFlipper;
	private Integer mCorrectAnswerId;
	private com.a.a.e mMainAnimatorSet;
	private com.a.a.e mExitAnimatorSet;
	
	/**
	 * Animates the text color to target color, returns to previous text color
	 */
	private void animateTextColor(TextView textView, int colorId)
	{		
		int originalColor = textView.getCurrentTextColor();

		com.a.a.v colorFlashAnimation = com.a.a.v.a(textView, "textColor", new com.a.a.l(), originalColor,
				colorId);
		com.a.a.v colorFlashRevertAnimation = com.a.a.v.a(textView, "textColor", new com.a.a.l(),
				colorId, originalColor);
		colorFlashAnimation.c(200L);
		colorFlashRevertAnimation.a(1600L);
		colorFlashRevertAnimation.c(200L);
		com.a.a.e seq = new com.a.a.e();
		seq.a(colorFlashAnimation).b(colorFlashRevertAnimation);
		seq.a();
	}
	
	private com.a.a.a_2 fadeInTextView()
	{
		com.a.a.v flashUpAnimation = com.a.a.v.a(mTextView, "alpha", 0.0F, 1.0F);
		flashUpAnimation.c(200L);
		flashUpAnimation.a(createShowViewsListener(mTextView));
		return flashUpAnimation;
	}
	
	private com.a.a.a_2 fadeOutTextView()
	{
		com.a.a.v flashDownAnimation = com.a.a.v.a(mTextView, "alpha", 1.0F, 0.0F);
		flashDownAnimation.c(200L);
		flashDownAnimation.a(1600L);
		flashDownAnimation.a(createHideViewsListener(mTextView));
		return flashDownAnimation;
	}
	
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
	public com.a.a.a_2 createOverlaySlideIn()
	{
		// always start from a reference "off-screen" point
		com.a.a.v slideInOpponentVsLayout = com.a.a.v.a(this.mOverlayLayout,
				"translationY", -100.0F, 0.0F);
		slideInOpponentVsLayout.a(new ShowViewsListener(this, mOverlayLayout));
		return slideInOpponentVsLayout;
	}	
	
	com.a.a.d createHideViewsListener(View... views){
		return new HideViewsListener(this, views); 		
	}	
	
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

	com.a.a.d createHideButtonsListener(
			SparseArray<MultiplayerAnswerButton> buttons)
	{
		return new HideButtonsListener(this, buttons);
	}
	
	com.a.a.d createShowViewsListener(View... views) {
		return new ShowViewsListener(this, views);
	}	
	
	/**
	 * @return Creates translation animations for progress bars
	 */
	public com.a.a.e createProgressBarAnimator() {

		com.a.a.v leftProgressSlideIn = com.a.a.v.a(this.mLeftProgressBar,
				"translationX", -50.0F, 0.0F);
		com.a.a.v rightProgressSlideIn = com.a.a.v.a(
				this.mRightProgressBar, "translationX", 50.0F, 0.0F);

		com.a.a.e progressBarAnimatorSet = new com.a.a.e();
		progressBarAnimatorSet.a(leftProgressSlideIn).a(rightProgressSlideIn);
		progressBarAnimatorSet.a(createShowViewsListener(this.mLeftProgressBar,
				this.mRightProgressBar));

		return progressBarAnimatorSet;
	}
	
	public void flashRed(TextView textView){		
		animateTextColor(textView, Color.RED);
	}
	
	public com.a.a.a_2 fadeInQuestion(){
		com.a.a.v flashUpAnimation = com.a.a.v.a(mQuestionFlipper, "alpha", 0.0F, 1.0F);
		flashUpAnimation.b(800L);
		flashUpAnimation.a(new ShowViewsListener(this, mQuestionFlipper));
		return flashUpAnimation;
	}
	
	com.a.a.d createShowButtonsListener(
			SparseArray<MultiplayerAnswerButton> buttons)
	{
		return new ShowButtonsListener(this, buttons);
	}	
	
	public void flashGreen(TextView textView){
		animateTextColor(textView, Color.GREEN);
	}

	public com.a.a.a_2 fadeOutQuestion(){
		com.a.a.v flashDownAnimation = com.a.a.v.a(mQuestionFlipper, "alpha", 1.0F, 0.0F);
		flashDownAnimation.a(1600L);
		flashDownAnimation.b(800L);
		flashDownAnimation.a(createHideViewsListener(mQuestionFlipper));
		return flashDownAnimation;
	}	
	
	public com.a.a.e fadeInButtons()
	{
		int buttonCount = mAnswerButtons.size();
		ArrayList<com.a.a.a_2> flashUpAnimations = new ArrayList<com.a.a.a_2>();

		for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
		{
			flashUpAnimations.add(com.a.a.v.a(
					mAnswerButtons.valueAt(buttonIndex), "alpha", 0.0F, 1.0F));
		}
		com.a.a.e flashUpAll = new com.a.a.e();
		flashUpAll.a(flashUpAnimations);
		flashUpAll.a(1600L);
		flashUpAll.c(800L);
		flashUpAll.a(createShowButtonsListener(mAnswerButtons));
		return flashUpAll;
	}
	
	public com.a.a.e fadeOutIncorrectButtons()
	{
		SparseArray<MultiplayerAnswerButton> incorrectButtons = getIncorrectButtons();
		int buttonCount = incorrectButtons.size();
		
		ArrayList<com.a.a.a_2> flashDownAnimations = new ArrayList<com.a.a.a_2>();		
		
				for (int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++)
				{
					flashDownAnimations.add(com.a.a.v.a(incorrectButtons.valueAt(buttonIndex),
							"alpha", 1.0F, 0.0F));
				}
				
				com.a.a.e flashDownAll = new com.a.a.e();
				flashDownAll.a(1600L);
				flashDownAll.a(flashDownAnimations);
				flashDownAll.c(800L);
				flashDownAll.a(createHideButtonsListener(incorrectButtons));
				return flashDownAll;
	}
	
	public com.a.a.a_2 fadeOutCorrectButton(){
		int buttonCount = mAnswerButtons.size();
		MultiplayerAnswerButton correctButton = null;
		for(int buttonIndex = 0; buttonIndex < buttonCount; buttonIndex++){
			int currentButtonId = mAnswerButtons.valueAt(buttonIndex).getAnswerId(); 
			
			correctButton = (mCorrectAnswerId.equals(currentButtonId)) ? mAnswerButtons.valueAt(buttonIndex) : correctButton;			
		}
		com.a.a.v flashDownCorrectButton = null;
		if(correctButton != null){
			flashDownCorrectButton = com.a.a.v.a(correctButton,
					"alpha", 1.0F, 0.0F);
			flashDownCorrectButton.b(800L);
			flashDownCorrectButton.a(createHideViewsListener(correctButton));
		}
		
		return flashDownCorrectButton; 		
	}
	
	public void playInitAnimation(){
		DebugLog.logInfo("MultiplayerActivityAnimator","init animation invoked");
		if (mInitAnimatorSet == null)
		{
			mInitAnimatorSet = new com.a.a.e();
			// slides in the overlay together with the progress bars
			mInitAnimatorSet.a(createOverlaySlideIn()).a(
					createProgressBarAnimator());
			mInitAnimatorSet.c(400L);
		}
		
		DebugLog.logInfo("MultiplayerActivityAnimator","mInitAnimatorSet.isStarted(): " + mInitAnimatorSet.f());
		DebugLog.logInfo("MultiplayerActivityAnimator","mInitAnimatorSet.isRunning(): " + mInitAnimatorSet.e());
		
		if (!mInitAnimatorSet.e() && !mInitAnimatorSet.f()){
			DebugLog.logInfo("MultiplayerActivityAnimator","init animation started");
			mInitAnimatorSet.a();
		}
	}
	
	// returns the total length of the main animation
	public long playMainAnimation(){
		mMainAnimatorSet = new com.a.a.e();
		com.a.a.a_2 textFadeInAnimation = fadeInTextView();
		com.a.a.a_2 textFadeOutAnimation = fadeOutTextView();
		com.a.a.a_2 questionFadeInAnimation = fadeInQuestion();
		com.a.a.e answersFadeInAnimations = fadeInButtons();		
		
		mMainAnimatorSet.a(textFadeInAnimation).b(textFadeOutAnimation);
		mMainAnimatorSet.a(textFadeOutAnimation).b(questionFadeInAnimation);
		mMainAnimatorSet.a(questionFadeInAnimation).b(answersFadeInAnimations);	
		
		if (!mMainAnimatorSet.e() && !mMainAnimatorSet.f()){
			mMainAnimatorSet.a();
		}
		
		long animationDelay = textFadeInAnimation.d() + textFadeInAnimation.c();
		animationDelay += textFadeOutAnimation.d() + textFadeOutAnimation.c();
		animationDelay += questionFadeInAnimation.d() + questionFadeInAnimation.c();
		animationDelay += answersFadeInAnimations.d() + answersFadeInAnimations.c();
		
		return animationDelay;
	}	
	
	public void playExitAnimation(){
		mExitAnimatorSet = new com.a.a.e();
		com.a.a.a_2 questionFadeOutAnimation = fadeOutQuestion();
		com.a.a.e wrongAnswersFadeOutAnimation = fadeOutIncorrectButtons();
		com.a.a.a_2 correctAnswerFadeOutAnimation = fadeOutCorrectButton();
		
		mExitAnimatorSet.a(wrongAnswersFadeOutAnimation).b(questionFadeOutAnimation);
		
		if(correctAnswerFadeOutAnimation != null){
			mExitAnimatorSet.a(questionFadeOutAnimation).a(correctAnswerFadeOutAnimation);
		}	
		
		if (!mExitAnimatorSet.e() && !mExitAnimatorSet.f()){
			mExitAnimatorSet.a();
		}		
	}	
	
	public void cancelAnimations(){
		if(mInitAnimatorSet != null){
			mInitAnimatorSet.b();
		}		
		if(mMainAnimatorSet != null){
			mMainAnimatorSet.b();
		}
		if(mExitAnimatorSet != null){
			mExitAnimatorSet.b();
		}		
	}
}
