/*
 * Runs the single-player quiz screen. onCreate binds the views, builds a QuestionState engine over
 * a QuestionBank and preferences, and registers the click listeners. Each onResume then either
 * starts a fresh game or keeps the current one, depending on flags set in onPause and
 * onActivityResult. Each question's text and four answers come from the engine. Reaching a
 * checkpoint unlocks achievements when connected and shows a congratulation dialog. Ending, losing
 * or quitting a game updates games-played counters and submits leaderboard scores. A lost game
 * opens GameOverActivity for a play-again or menu choice.
 */
package com.veldenex.millionaire.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.veldenex.millionaire.common.ActivityNavigator;
import com.veldenex.millionaire.common.AppPreferences;
import com.veldenex.millionaire.common.DebugLog;
import com.veldenex.millionaire.common.GameUtils;
import com.veldenex.millionaire.common.InterstitialAdManager;
import com.veldenex.millionaire.common.TimerController;
import com.veldenex.millionaire.common.TimerListener;
import com.veldenex.millionaire.common.ViewList;
import com.veldenex.millionaire.question.QuestionRound;
import com.veldenex.millionaire.game.state.QuestionState;
import com.veldenex.millionaire.game.GameState;
import com.veldenex.millionaire.game.InterstitialManager;
import com.veldenex.millionaire.game.QuestionBank;
import com.veldenex.millionaire.ui.widget.GameProgressView;
import com.veldenex.millionaire.ui.widget.QuestionFlipper;
import com.veldenex.millionaire.ui.widget.buttons.AnswerButton;
import com.veldenex.millionaire.ui.widget.dialog.CongratulationDialog;
import com.veldenex.millionaire.ui.widget.dialog.ExitGameDialog;

import java.util.Arrays;

@SuppressLint("Registered")
public class NewGameActivity extends BaseGamesActivity {
    /**
     * Reset to null at the start of each question by loadQuestion.
     */
    int[] hiddenAnswerIndexes;

    Animation blinkAnimation;

    Animation alphaAnimation;

    QuestionFlipper questionFlipper;

    AnswerButton answerA;

    AnswerButton answerB;

    AnswerButton answerC;

    AnswerButton answerD;

    ImageButton fiftyFiftyButton;

    ImageButton audienceButton;

    ImageButton phoneButton;

    ImageButton sidebarButton;

    GameProgressView progressView;

    TextView winSumText;

    InterstitialManager soundPlayer;

    private AppPreferences preferences;

    /**
     * Holds the question order, the current level and the amounts. Every screen method reads the
     * game state through it.
     */
    QuestionState gameEngine;

    private QuestionBank questionBank;

    private InterstitialAdManager adManager;

    ViewList<AnswerButton> answerButtons =
	    new ViewList<AnswerButton>();

    private ViewList lifelineButtons =
	    new ViewList();

    /**
     * Set in onPause and cleared by resumeGame. It lets a resume after a pause continue the
     * running game instead of restarting it.
     */
    private boolean resumedFromPause = false;

    /**
     * Set when GameOverActivity returns result 1 (play again). It forces a new game even though
     * the activity passed through onPause.
     */
    private boolean returnedFromGameOver = false;

    boolean answerSelected = false;

    private TimerListener singleTimerCallback =
	    new NewGameTimerListener(this);

    /**
     * Each TimerController gets its own listener object, created in the field initializers above,
     * so the listeners exist before the controllers that use them.
     */
    TimerController singleTimer = new TimerController(
	    1000L, 1000L,
	    singleTimerCallback);

    private TimerListener totalTimerCallback =
	    new NewGameRoundListener(this);

    TimerController totalTimer = new TimerController(
	    1000L, 1000L, totalTimerCallback);

    private View.OnClickListener answerClickListener =
	    new AnswerClickListener(this);

    private View.OnClickListener lifelineClickListener =
	    new LifelineClickListener(this);

    private View.OnClickListener sidebarClickListener =
	    new NewGamePauseListener(this);

    /**
     * Walks the buttons in A, B, C, D order and returns the position of the first one whose answer
     * id the engine accepts as correct. For example, a correct answer on button C gives 2.
     */
    final int indexOfCorrectAnswer() {
	int selectedIndex = 0;
	for (AnswerButton answer : answerButtons) {
	    Integer id = answer.getAnswerId();
	    if (gameEngine.isCorrectAnswer(id)) {
		return selectedIndex;
	    }
	    selectedIndex++;
	}
	// If no button matches, the loop runs to the end and returns the number of buttons.
	return selectedIndex;
    }

    /**
     * Connection events are ignored here. Achievements and leaderboard submissions check or use
     * the client at the moment they are needed.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Reuses an ExitGameDialog fragment already registered under its tag. The listener is attached
     * only when a new dialog is created.
     */
    public void showExitDialog(String wonAmount) {
	FragmentManager fm = getSupportFragmentManager();
	ExitGameDialog dialog =
		(ExitGameDialog) fm.findFragmentByTag("EXIT_GAME_DIALOG");

	if (dialog == null) {
	    dialog = new ExitGameDialog();
	    dialog.setListener(new NewGameDialogListener(this));
	}

	dialog.setMode(2);
	dialog.setWonAmount(wonAmount);
	dialog.show(fm, "EXIT_GAME_DIALOG");
    }

    /**
     * Must run after onCreate has bound every view field, because it reads each of them. Ads are
     * requested before the buttons are wired.
     */
    protected void setupViews() {
	adManager.loadBanner();
	adManager.loadInterstitial(null);

	registerForContextMenu(questionFlipper);

	// The order A to D here is the order loadQuestion and indexOfCorrectAnswer rely on to match
	// answers to buttons.
	answerButtons.addAll(Arrays.asList(answerA, answerB,
		answerC, answerD));

	lifelineButtons.addAll(Arrays.asList(fiftyFiftyButton,
		audienceButton, phoneButton));

	answerButtons.setClickListenerAll(answerClickListener);

	lifelineButtons.setClickListenerAll(lifelineClickListener);

	sidebarButton.setOnClickListener(sidebarClickListener);

	GameUtils.applyEuropeFont(this, winSumText);
    }

    /**
     * The first onResume, and any resume after GameOverActivity returns "play again", starts a new
     * game and loads its first question. A resume after an ordinary pause keeps the game as it
     * was.
     */
    public void resumeGame() {
	if (!resumedFromPause || returnedFromGameOver) {
	    resetGame();
	    loadQuestion();
	}

	// Both flags are cleared on every resume, so each later pause must set them again.
	resumedFromPause = false;
	returnedFromGameOver = false;
    }

    /**
     * Restarts the engine and restores the win amount text, all answer and lifeline buttons, and
     * the progress bar to their starting state.
     */
    public void resetGame() {
	gameEngine.startGame();

	winSumText.setText(R.string.default_won_amount);

	answerButtons.enableAll();
	lifelineButtons.enableAll();
	progressView.reset();
	soundPlayer.playStart();

	// The interstitial is offered only when the ad manager reports that it has already shown one.
	if (adManager.hasShownInterstitial()) {
	    adManager.showInterstitialIfReady();
	}
    }

    /**
     * Clears the hidden-answer record from any 50:50 on the previous question. It re-enables and
     * resets all four answer buttons before showing the new question.
     */
    public void loadQuestion() {
	hiddenAnswerIndexes = null;
	gameEngine.loadQuestion();

	answerButtons.enableAll();

	for (AnswerButton answer : answerButtons) {
	    answer.resetState();
	}

	QuestionRound round = gameEngine.getQuestion();
	questionFlipper.setQuestion(round.questionText);

	int index = 0;
	// Answer i of the round goes to button i in A to D order, so the round's answer count must not
	// exceed the four buttons.
	for (String answer : round.answersTexts) {
	    answerButtons.get(index).setAnswerText(answer);
	    index++;
	}
    }

    /**
     * Shows the current amount with a blink animation and moves the progress view to the engine's
     * level.
     */
    public void showCurrentQuestion() {
	String currentSum =
		GameUtils.formatAmount(gameEngine.getGameState().getCurrentAmount());
	winSumText.setText(currentSum);
	winSumText.startAnimation(blinkAnimation);

	GameState state = gameEngine.getGameState();
	progressView.setLevel(state.getLevel());

	// At a checkpoint, the first, second and final checkpoints each unlock one achievement,
	// checked in that order and only when connected. The congratulation dialog is shown whether or
	// not the player is connected.
	if (state.isCheckpoint()) {
	    if (getApiClient().isConnected()) {
		if (state.isFirstCheckpoint()) {
		    Games.Achievements.unlock(getApiClient(),
			    getString(R.string.achievement_first));
		} else if (state.isSecondCheckpoint()) {
		    Games.Achievements.unlock(getApiClient(),
			    getString(R.string.achievement_second));
		} else if (state.isFinalLevel()) {
		    Games.Achievements.unlock(getApiClient(),
			    getString(R.string.achievement_million));
		}
	    }

	    showCongratsDialog();
	}
    }

    /**
     * Called for a completed game. The elapsed time is read before gameEngine.reset() and the
     * amount after it. The time goes to the time leaderboard, and the amount is added as an
     * increment to the total leaderboard.
     */
    public void endGameWithRecord() {
	long totalTime = gameEngine.getElapsedTime();
	gameEngine.reset();

	long totalSum = gameEngine.getGameState().getCurrentAmount();

	submitScore(getString(R.string.leaderboard_single_player_time), totalTime);
	submitScoreIncrement(getString(R.string.leaderboard_single_player_total), totalSum);

	soundPlayer.playWin();
	adManager.incrementShowCount();
	preferences.incrementGamesPlayed();
	preferences.incrementSinglePlayerWins();
    }

    /**
     * For a lost game, the guaranteed amount is both shown on the game-over screen and added to
     * the total leaderboard.
     */
    public void showGameOver() {
	gameEngine.resetSelection();

	adManager.incrementShowCount();
	preferences.incrementGamesPlayed();

	String won = GameUtils.formatAmount(gameEngine.getGameState()
		.getGuaranteedAmount());
	Bundle extras = new Bundle();
	extras.putString("com.veldenex.millionaire.EXTRA_WON_AMOUNT", won);

	long totalSum = gameEngine.getGameState().getGuaranteedAmount();

	submitScoreIncrement(getString(R.string.leaderboard_single_player_total), totalSum);

	// Request code 1 ties the game-over screen to onActivityResult, where result 1 means play
	// again and result 2 finishes this activity.
	ActivityNavigator.startActivityForResultWithExtras(this,
		GameOverActivity.class, extras, 1);
    }

    /**
     * Quitting reads the previous amount after resetAll(), adds it to the total leaderboard, and
     * closes the screen.
     */
    public void quitGame() {
	gameEngine.resetAll();
	preferences.incrementGamesPlayed();

	long totalSum = gameEngine.getGameState().getPreviousAmount();

	submitScoreIncrement(getString(R.string.leaderboard_single_player_total), totalSum);
	finish();
    }

    /**
     * Reuses the fragment registered under its tag. The dialog's buttons are visible only at the
     * final level.
     */
    public void showCongratsDialog() {
	FragmentManager fm = getSupportFragmentManager();
	CongratulationDialog dialog =
		(CongratulationDialog) fm.findFragmentByTag("CONGRATS_DIALOG");

	if (dialog == null) {
	    dialog = new CongratulationDialog();
	}

	dialog.setAmount(gameEngine.getGameState().getCurrentAmount());
	dialog.setButtonsVisible(gameEngine.getGameState().isFinalLevel());
	dialog.show(fm, "CONGRATS_DIALOG");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	    Intent extras) {
	// result 1: play again, result 2: back to menu
	if (requestCode == 1
		&& resultCode == 1) {
	    // onActivityResult runs before onResume, so this flag is already set when resumeGame
	    // decides whether to restart.
	    returnedFromGameOver = true;
	} else if (requestCode == 1
		&& resultCode == 2) {
	    finish();
	}
    }

    @Override
    public void onBackPressed() {
	soundPlayer.playPods();
	// The exit dialog shows the previous amount, the same value quitGame submits if the player
	// leaves.
	String wonAmountString =
		GameUtils.formatAmount(gameEngine.getGameState().getPreviousAmount());
	showExitDialog(wonAmountString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_game);
	this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

	questionFlipper =
		(QuestionFlipper) findViewById(R.id.flipper);
	answerA =
		(AnswerButton) findViewById(R.id.answer_a_button);
	answerB =
		(AnswerButton) findViewById(R.id.answer_b_button);
	answerC =
		(AnswerButton) findViewById(R.id.answer_c_button);
	answerD =
		(AnswerButton) findViewById(R.id.answer_d_button);
	fiftyFiftyButton =
		(ImageButton) findViewById(R.id.ll_fifty_fifty_button);
	audienceButton =
		(ImageButton) findViewById(R.id.ll_audience_button);
	phoneButton =
		(ImageButton) findViewById(R.id.ll_phone_button);
	sidebarButton =
		(ImageButton) findViewById(R.id.sidebar_button);
	progressView =
		(GameProgressView) findViewById(R.id.sidebarView);
	winSumText =
		(TextView) findViewById(R.id.win_sum_text);
	blinkAnimation =
		AnimationUtils.loadAnimation(this, R.anim.blink_repeat);
	alphaAnimation =
		AnimationUtils.loadAnimation(this, R.anim.alpha_repeat);
	soundPlayer = new InterstitialManager(this);
	preferences = new AppPreferences(this);
	questionBank = new QuestionBank();
	gameEngine = new QuestionState(preferences, questionBank);
	adManager = new InterstitialAdManager(this);
	// setupViews needs the view fields and adManager assigned above, so it has to come after them.
	setupViews();

	// Auto sign-in follows the connection state that HomeActivity passed in. Without the extra,
	// the base activity's default is left unchanged.
	if (getIntent().hasExtra("com.veldenex.millionaire.extra.EXTRA_IS_SINGED_IN")) {
	    boolean isSignedIn =
		    getIntent().getBooleanExtra(
			    "com.veldenex.millionaire.extra.EXTRA_IS_SINGED_IN", false);
	    setAutoStartSignIn(isSignedIn);
	    DebugLog.logInfo("NewGameActivity", "isSignedIn: "
		    + isSignedIn);
	}
    }

    @Override
    protected void onPause() {
	super.onPause();
	// Marks the pause so the following onResume continues the game instead of restarting it.
	resumedFromPause = true;
    }

    @Override
    protected void onResume() {
	super.onResume();
	resumeGame();
    }
}
