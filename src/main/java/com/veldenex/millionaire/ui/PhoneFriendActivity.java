/*
 * Shows the "phone a friend" lifeline result. The correct answer's index comes from an intent
 * extra, and a random template from friend_answers_array is filled with the correct letter and one
 * random different letter. A banner ad is loaded, and the cancel button gets a close listener.
 */
package com.veldenex.millionaire.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.veldenex.millionaire.App;
import com.veldenex.millionaire.common.InterstitialAdManager;

import java.util.Random;

@SuppressLint("Registered")
public class PhoneFriendActivity extends Activity {
    Button cancelButton;

    TextView answerText;

    private Random random = new Random();

    private boolean friendPicked = false;

    protected void showFriendAnswer() {
	new InterstitialAdManager(this).loadBanner();

	// Without the extra the default -1 is returned, and the answer text is left untouched.
	int correctAnswerIndex =
		getIntent().getIntExtra(
			"com.veldenex.millionaire.EXTRA_CORRECT_ANSWER_INDEX", -1);

	if (correctAnswerIndex != -1) {
	    String correctAnswerText =
		    "" + "ABCD".charAt(correctAnswerIndex);

	    int friendAnswerIndex = 0;
	    // pick a second, wrong answer for the friend to mention
	    while (!friendPicked) {
		// Draws from 0 to 3 until the index differs from the correct one. For example, with
		// correct index 2 ("C"), a draw of 2 repeats and a draw of 0 stops with "A".
		friendAnswerIndex = random.nextInt(4);
		if (friendAnswerIndex != correctAnswerIndex) {
		    friendPicked = true;
		}
	    }

	    String friendAnswerText =
		    "" + "ABCD".charAt(friendAnswerIndex);

	    // A template is chosen at random from the string array on each call.
	    String[] friendAnswers =
		    getResources().getStringArray(
			    R.array.friend_answers_array);
	    int randomIndex = random.nextInt(friendAnswers.length);

	    // The template's first format argument receives the correct letter and the second receives
	    // the other letter.
	    answerText.setText(String.format(
		    friendAnswers[randomIndex], correctAnswerText,
		    friendAnswerText));
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_phonefriend);
	this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	((App) getApplication()).getTracker();
	cancelButton =
		(Button) findViewById(R.id.button_cancel);
	answerText = (TextView) findViewById(R.id.otvet);
	cancelButton.setOnClickListener(new PhoneFriendCloseListener(this));
	showFriendAnswer();
    }
}
