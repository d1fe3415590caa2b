/*
 * Shows the end-of-game screen. It appends the won-amount string extra to the game-over text, then
 * reports the player's choice to the launching activity as result code 1 for restart or 2 for exit
 * before finishing.
 */
package com.veldenex.millionaire.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.veldenex.millionaire.App;

@SuppressLint("Registered")
public class GameOverActivity extends Activity implements View.OnClickListener {

	Button restartButton;	
	Button exitButton;
	TextView gameOverText;
	
	protected void showWonAmount() {
		// Requires the launching intent to carry an extras bundle. If the won-amount string is
		// absent, the layout's text is left unchanged.
		String wonText = getIntent().getExtras().getString("com.veldenex.millionaire.EXTRA_WON_AMOUNT");
		if (wonText != null) {
			gameOverText.setText(getString(R.string.game_text_gameover)+wonText);
		}
	}
	

	
	@Override
	public void onClick(View v) {
		// Clicks from any other view match no case and do nothing.
		switch (v.getId()) {
		case R.id.button_restart:
			setResult(1, null);
			finish();
			break;
		case R.id.exitButton:
			setResult(2, null);
			finish();
			break;
		} 
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {	

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameover);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

	    ((App)getApplication()).getTracker();
		
		restartButton = (Button)findViewById(R.id.button_restart);
		exitButton = (Button)findViewById(R.id.exitButton);
		gameOverText = (TextView)findViewById(R.id.gameOverText);
		restartButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		// Must run after the view lookups above, since it writes into gameOverText.
		showWonAmount();
	}

}
