/*
 * Shows the end of a multiplayer match from a result object set before the view is created: the
 * outcome label, player names, scores and, for a surrender win, a +50 bonus. onCreateView binds
 * the result and builds the animation, and onStart runs it. The three texts pop in together while
 * the exit button and, if shown, the restart button slide in from opposite sides. A click
 * dismisses the dialog and reports exit or cancel to the listener, with restart mapped to
 * onCancel.
 */
package com.veldenex.millionaire.ui.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class MultiplayerResultDialog extends OptionDialogFragment implements View.OnClickListener {
	
	private GameOverDialog result;
	
	Button exitButton;
	Button restartButton;
	
	/**
	 * Built in onCreateView and started in onStart; it stays null when no result was set, so
	 * onStart then starts nothing.
	 */
	private AnimatorSet resultAnimation;
	
	private boolean pending;
	
	private TextView resultText;
	private TextView scoresText;
	private TextView namesText;
	private TextView bonusText;
	
	/**
	 * Each view gets its own clone of one loaded animator, and all clones play together; with no
	 * views the set is empty.
	 */
	private AnimatorSet animateViews(TextView...params) {
		
		List<Animator> statsAnimation = new ArrayList<Animator>(); 
		Animator textAnimation = AnimatorInflater.loadAnimator(getActivity(), R.animator.congrat_popup_awesome);
		
		if(params != null) {
			
			for(TextView view : params) {
				
				Animator animation = textAnimation.clone();
				animation.setTarget(view);
				statsAnimation.add(animation);
			}
		}
		
		AnimatorSet animator = new AnimatorSet();
		
		animator.playTogether(statsAnimation);
		animator.setInterpolator(new OvershootInterpolator(1));

		return animator; 
	}
	
	private String namesLine() {
		// The two names are joined by six spaces.
		return result.playerName + "      " + result.opponentName;
	}
	
	private String scoresLine() {
		// For scores 7 and 5 the line is "7 : 5".
		return String.valueOf(result.playerScore) + " : " + String.valueOf(result.opponentScore);
	}
	
	private AnimatorSet slideAnimation() {

		// The exit button slides in from 500 pixels left of its place.
		Animator exitSlide = ObjectAnimator.ofFloat(exitButton, "translationX", -500f, 0f);

		exitSlide.addListener(new ExitButtonShowListener(this));
		
		
		Animator restartSlide = null; 
		
		// Only a restart button that is not GONE gets a slide from the right, played together with
		// the exit slide; otherwise the exit slide plays alone.
		if(restartButton.getVisibility() != View.GONE) {
			restartSlide = ObjectAnimator.ofFloat(restartButton, "translationX", 500f, 0f);
			restartSlide.addListener(new RestartButtonShowListener(this));
		}

		AnimatorSet animator = new AnimatorSet();
		
		if(restartSlide != null) {
			animator.playTogether(exitSlide, restartSlide);
		}
		else {
			animator.play(exitSlide);
		}
		
		// The 200 ms duration set on the set applies to each slide.
		animator.setDuration(200);
		
		return animator;
	}
	
	
	
	private AnimatorSet createAnimation() {
		
		
		AnimatorSet stats = animateViews(resultText, scoresText, namesText);
		
		AnimatorSet buttons = slideAnimation();
		
		AnimatorSet animator = new AnimatorSet();
		
		// The text pop-in and the button slides run at the same time, not one after another.
		animator.playTogether(stats, buttons);
		
		return animator;
	}
	
	public void setResult(GameOverDialog result) {
		this.result = result;
	}
	
	/**
	 * Throws IllegalStateException if setResult was not called. Outcome 0 is a draw, 1 a win, 2 an
	 * opponent surrender with a bonus, and any other value a loss.
	 */
	public void bindResult() {
		
		if(result == null) {
			throw new IllegalStateException("Data hasn't been set");
		}
		
		// The bonus is hidden first, so only outcome 2 shows it.
		bonusText.setVisibility(View.GONE);
		
		if(result.outcome == 0) {
			resultText.setText(R.string.draw_label);
		}
		else if(result.outcome == 1) {
			resultText.setText(R.string.you_won_label);
		}
		else if(result.outcome == 2) {
			resultText.setText(R.string.opponent_surrendered_label);
			bonusText.setText("+50");
			bonusText.setVisibility(View.VISIBLE);
		}
		else {
			resultText.setText(R.string.you_lost_label);
		}
		
		// The restart button's visibility is set here, before createAnimation reads it in
		// slideAnimation.
		if(result.hideRestart) {
			restartButton.setVisibility(View.GONE);
		}
		else {
			restartButton.setVisibility(View.VISIBLE);
		}
		
		String playersLine = namesLine();
		
		namesText.setText(playersLine);
		
		String scoresLine = scoresLine();
		
		scoresText.setText(scoresLine);
	}
	
	@Override
	public void onClick(View view) {
		
		dismiss();
				
		if(listener != null) {
		
			switch (view.getId()) {
			
				// Restart is reported as onCancel, the same callback ExitGameDialog uses for its
				// cancel button.
				case R.id.button_restart:
					listener.onCancel(this);
					break;
					
				case R.id.button_exit:
					listener.onExit(this);
					break;
					
				default:
					break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WhatsNewDialogTheme);
		// Mode 1 is set when the fragment is created; nothing in this class reads it.
		setMode(1);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = null;
		
		// Without a result no layout is inflated and null is returned, so the dialog has no
		// content view.
		if(result != null) {
			
			rootView = inflater.inflate(R.layout.dialog_multiplayer, container, false);
	
			exitButton = (Button) rootView.findViewById(R.id.button_exit);
			restartButton = (Button) rootView.findViewById(R.id.button_restart);
			
			exitButton.setOnClickListener(this);
			restartButton.setOnClickListener(this);
			
			resultText = (TextView) rootView.findViewById(R.id.won_or_lost_text);
			scoresText = (TextView) rootView.findViewById(R.id.final_scores_text);
			namesText = (TextView) rootView.findViewById(R.id.players_names_text);
			bonusText = (TextView) rootView.findViewById(R.id.score_bonus_text);
			
			bindResult();
			
			// Built after bindResult, so slideAnimation sees the final restart button visibility.
			resultAnimation = createAnimation();
	
		}
		else if(pending) {
		}
		
		return rootView;
	}
	
	@Override
	public void onStart() {
		
		super.onStart();
		
		if(resultAnimation != null) {
			resultAnimation.start();
		}
	}

}
