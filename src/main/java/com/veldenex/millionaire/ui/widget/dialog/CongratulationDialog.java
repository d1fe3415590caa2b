/*
 * Shows a congratulation popup for a reached prize amount. onCreateView inflates the layout,
 * caches its views, loads the title list and sets the font. onResume fills in a random title, a
 * message chosen by the amount and the amount text, hides the views, then plays their animations
 * one after another. Callers set the amount and, if wanted, the buttons flag before the dialog
 * resumes. With buttons, a click restarts or closes the hosting activity; without them,
 * DismissDelayListener, the shared handler and DismissRunnable close the dialog 1.5 seconds after
 * the last animation ends.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.veldenex.millionaire.game.GameState;
import com.veldenex.millionaire.ui.NewGameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CongratulationDialog extends DialogFragment implements View.OnClickListener {
	
	/**
	 * Layout and view ids are kept as static fields so onCreateView and onClick look up and
	 * compare the same values.
	 */
	private static int layoutId = R.layout.congratulation_popup;
	private static int awesomeTextId = R.id.text_awesome;
	private static int textId = R.id.text;
	private static int moneyId = R.id.money;
	private static int exitButtonId = R.id.button_exit;
	private static int restartButtonId = R.id.button_restart;
	private static int imageId = R.id.congrats_image;

	
	private TextView awesomeText;
	private TextView awesomeEcho;
	TextView moneyText;
	private Button exitButton;
	private Button restartButton;
	ImageView trophyImage;
	
	private int amount;
	private String[] titles;
	
	/**
	 * When false, playAnimations skips the button slide-in and schedules auto-dismissal instead;
	 * dismiss resets it to false.
	 */
	private boolean buttonsVisible = false;
	
	/**
	 * Created with the fragment, so dismissTask runs on the looper of the thread that constructed
	 * the dialog.
	 */
	Handler handler = new Handler();
	Runnable dismissTask = new DismissRunnable(this);
	
	/**
	 * Stops any running animation and hides every animated view, so each view is revealed again by
	 * its own animation or listener when the sequence replays on resume.
	 */
	private void hideViews() {
		
		awesomeText.clearAnimation();
		awesomeEcho.clearAnimation();
		moneyText.clearAnimation();
		exitButton.clearAnimation();
		restartButton.clearAnimation();	
		trophyImage.clearAnimation();
		
		awesomeText.setVisibility(View.INVISIBLE);
		awesomeEcho.setVisibility(View.INVISIBLE);
		moneyText.setVisibility(View.INVISIBLE);		
		exitButton.setVisibility(View.INVISIBLE);
		restartButton.setVisibility(View.INVISIBLE);
		trophyImage.setVisibility(View.INVISIBLE);
	}
	
	private String randomTitle() {
		// nextInt throws IllegalArgumentException if the title array is empty; with 4 titles the
		// index is 0 to 3.
		Random random = new Random();
		int index = random.nextInt(titles.length);
		return titles[index];
	}
	
	private void bindContent() {
		
		setAwesomeText(randomTitle());
		
		// The message is picked by exact match against the game's two safe amounts; any other
		// amount gets the million message.
		if(amount == GameState.getFirstSafeAmount()) {
			setMessageText(getActivity().getString(R.string.congrats_popup_text_first));
		}
		else if(amount == GameState.getSecondSafeAmount()) {
			setMessageText(getActivity().getString(R.string.congrats_popup_text_second));
		}
		else {
			setMessageText(getActivity().getString(R.string.congrats_popup_text_million));
		}
		
		// The money text is the amount prefixed with "$ ", so 32000 shows as "$ 32000".
		setViewText(moneyId, String.format("$ " + amount));

	}
	
	private AnimatorSet imageAnimation() {
		

		// Uses the same animator resource as moneyAnimation, retargeted at the trophy;
		// ImageShowListener makes the image visible when it starts, and tension 10 gives a strong
		// overshoot before settling.
		AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.congrat_popup_money);
		animator.addListener(new ImageShowListener(this));
		animator.setInterpolator(new OvershootInterpolator(10));
		animator.setTarget(trophyImage);

		return animator; 

	}
	
	
	private AnimatorSet moneyAnimation() {
		

		AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.congrat_popup_money);
		animator.addListener(new MoneyShowListener(this));
		animator.setInterpolator(new OvershootInterpolator(10));
		animator.setTarget(moneyText);

		return animator; 

	}
	
	
	private AnimatorSet buttonsAnimation() {
		
		// Both buttons rise together from 500 pixels below their place over 200 ms while their
		// visibility is driven to VISIBLE.
		AnimatorSet animator = new AnimatorSet();
		
		// @formatter:off
		animator.playTogether(
                
        ObjectAnimator.ofFloat(exitButton, "translationY", 500f, 0f),
        ObjectAnimator.ofInt(exitButton, "visibility", View.VISIBLE),
        
        ObjectAnimator.ofFloat(restartButton, "translationY", 500f, 0f),
        ObjectAnimator.ofInt(restartButton, "visibility", View.VISIBLE)
        
        );
        
        animator.setDuration(200);
        
		
		// @formatter:on

		return animator;
	}
	
	
	private AnimatorSet awesomeAnimation() {
		
		AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.congrat_popup_awesome);
		
		// The clone is taken before either target is set, so each set is targeted separately; the
		// echo starts 100 ms after the main text.
		AnimatorSet echo = animator.clone();
		
		animator.setTarget(awesomeText);
		
		echo.setTarget(awesomeEcho);
		
		echo.setStartDelay(100l);
		
		AnimatorSet set = new AnimatorSet();
		
		set.playTogether(animator, echo);
		// The interpolator set on the outer set applies to both child animations.
		set.setInterpolator(new OvershootInterpolator(1));

		return set;
	}


	/**
	 * Plays title, money, image and, if enabled, buttons strictly one after another, so each
	 * starts only when the previous one ends.
	 */
	public void playAnimations() {
		
		List<Animator> animations = new ArrayList<Animator>();
		
		animations.add(awesomeAnimation());
		animations.add(moneyAnimation());
		animations.add(imageAnimation());
		
		if(buttonsVisible)
			animations.add(buttonsAnimation());
		
		AnimatorSet animator = new AnimatorSet();
		
		// The listener fires when the last animation in the sequence ends and then waits 1.5
		// seconds before dismissing.
		if(!buttonsVisible) { // Autodismissal in case no buttons
			animator.addListener(new DismissDelayListener(this));
		}
		
		animator.playSequentially(animations);
		
		animator.start();
	}
	
	/**
	 * Must be called before the dialog resumes, since bindContent reads the amount in onResume.
	 */
	public void setAmount(int amount) {
		
		this.amount = amount;
	}
	
	public void setViewText(int viewId, String text) {
		
		// Requires the fragment's view to exist; it is called from onResume, after onCreateView
		// has returned that view.
		TextView textView = (TextView) getView().findViewById(viewId);
		
		textView.setText(text);
	}
	
	public void setAwesomeText(String text) {
		
		setViewText(awesomeTextId, text);
	}
	
	public void setButtonsVisible(boolean isVisible) {
		
		buttonsVisible = isVisible;
	}
	
	public void setMessageText(String text) {
		
		setViewText(textId, text);
	}
	
	/**
	 * The flag is cleared after dismissing, so a later showing auto-dismisses unless
	 * setButtonsVisible(true) is called again.
	 */
	@Override
	public void dismiss() {
		
		super.dismiss();
		setButtonsVisible(false);
	}
	
	@Override
	public void onClick(View view) {
		
		int clickedId = view.getId();
		
		// Both actions cast the host to NewGameActivity, so the dialog must be shown from that
		// activity; every click ends in dismiss.
		if(clickedId == restartButtonId) {
			((NewGameActivity) getActivity()).resumeGame();
		} else if(clickedId == exitButtonId) {
			((NewGameActivity) getActivity()).finish();
		}
		
		dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WhatsNewDialogTheme);
	}	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(layoutId, container, false);

		(view.findViewById(restartButtonId)).setOnClickListener(this);
		(view.findViewById(exitButtonId)).setOnClickListener(this);
		
		// Titles and font are loaded here, before onResume uses them for the random title and the
		// animated texts.
		titles = getActivity().getResources().getStringArray(R.array.congrats_popup_titles);
		
		Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),"fonts/EuropeDemi-Normal.ttf");

		awesomeText = (TextView) view.findViewById(awesomeTextId);
		awesomeEcho = (TextView) view.findViewById(awesomeTextId);
		moneyText = (TextView) view.findViewById(moneyId);
		trophyImage = (ImageView) view.findViewById(imageId);
		exitButton = (Button) view.findViewById(exitButtonId);
		restartButton = (Button) view.findViewById(restartButtonId);
		
		awesomeText.setTypeface(fonts);
		awesomeEcho.setTypeface(fonts);
		moneyText.setTypeface(fonts);
		
		return view;
	}
	
	@Override
	public void onResume() {

		super.onResume();

		// Content is bound before hiding and animating, so the texts are already set while the
		// views are still hidden.
		bindContent();
		hideViews();

		playAnimations();
	}
}
