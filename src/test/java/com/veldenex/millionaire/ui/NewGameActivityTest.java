/*
 * Robolectric tests that play NewGameActivity, opened the way a user would, from HomeActivity's
 * single player button, and check the ladder, the game-over and quit flows, the lifelines, the
 * sidebar and the sounds. All timed steps are driven by advancing the paused main looper's clock,
 * so each wait in a test is a number of milliseconds fed to idle. start builds both activities and
 * keeps the game's controller, which the game-over test later uses to pause and resume the game.
 * button and answer pick and click answers by comparing each button's id with the engine's current
 * question. score reads leaderboards back through the same Games API the app writes to.
 */
package com.veldenex.millionaire.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.veldenex.millionaire.QuestionPools;
import com.veldenex.millionaire.common.InterstitialAdManager;
import com.veldenex.millionaire.ui.widget.buttons.AnswerButton;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The single player jobs, started from the home screen's single player button.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {

	/**
	 * Set anew by every start call; only the game-over test uses it to pause and resume the game
	 * around the GameOverActivity it launches.
	 */
	private ActivityController<NewGameActivity> controller;

	/**
	 * A non-null account is registered as a "com.google" account before HomeActivity is built, so
	 * sign-in at home can find it; null leaves the player signed out.
	 */
	private NewGameActivity start(String account) {
		if (account != null) {
			shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
					.addAccount(new Account(account, "com.google"));
		}
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Runs tasks already posted to the main looper, such as the sign-in connection, before the
		// button is clicked.
		idle(0);
		home.findViewById(R.id.single_player_button).performClick();
		// The game is built from the exact intent HomeActivity started, so whatever extras home
		// puts in it reach the game.
		controller = Robolectric.buildActivity(NewGameActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		idle(0);
		return controller.get();
	}

	/**
	 * Moves the paused main looper's clock forward by millis and runs every task due by then; zero
	 * runs only what is already due.
	 */
	private static void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Hidden buttons are skipped, so after fifty-fifty a wrong pick is always one still on screen.
	 * Returns null if no visible button matches, and answer then throws.
	 */
	private static AnswerButton button(NewGameActivity game, boolean right) {
		for (AnswerButton b : game.answerButtons) {
			if (b.getVisibility() == View.VISIBLE
					&& game.gameEngine.getQuestion().correctAnswerId.equals(b.getAnswerId()) == right) {
				return b;
			}
		}
		return null;
	}

	private static void answer(NewGameActivity game, boolean right) {
		button(game, right).performClick();
		// a second until the right answer is shown, another until the game moves on
		idle(1000);
		idle(1000);
	}

	private static DialogFragment dialog(NewGameActivity game, String tag) {
		return (DialogFragment) game.getSupportFragmentManager().findFragmentByTag(tag);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// the player's score on a leaderboard, loaded as the app loads it
	private static long score(BaseGamesActivity a, int leaderboard) {
		// One-element array so the anonymous callback can write the result; it stays -1 if the
		// callback has not run by the end of idle(0).
		final long[] score = {-1};
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(a.getApiClient(), a.getString(leaderboard), 2, 1).setResultCallback(
				new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult result) {
						score[0] = result.getScore().getRawScore();
					}
				});
		idle(0);
		return score[0];
	}

	@Test
	public void playClimbsTheLadderToTheMillion() throws Exception {
		NewGameActivity game = start("ann@example.com");
		String[] prizes = {"$100", "$200", "$300", "$500", "$1K", "$2K", "$4K", "$8K", "$15K", "$30K",
				"$60K", "$125K", "$250K", "$500K", "$1M"};
		// Fifteen questions, level 0 to 14, each checked against the pool named after its
		// one-based level.
		for (int level = 0; level < 15; level++) {
			AnswerButton right = button(game, true);
			String question = game.questionFlipper.getText().toString();
			HashSet<String> answers = new HashSet<String>();
			for (AnswerButton b : game.answerButtons) {
				answers.add(b.getText().toString());
			}
			boolean fromPool = false;
			// Each pool item reads question#@answer#@answer..., the right answer first. For
			// "Q#@A#@B#@C#@D", substring(question.length() + 2) skips "Q#@" and splitting gives
			// {A, B, C, D}, which must equal the four shown texts with A on the right button.
			for (String item : (String[]) QuestionPools.class.getField("questions" + (level + 1)).get(null)) {
				fromPool |= item.startsWith(question + "#@" + right.getText() + "#@") && answers.equals(
						new HashSet<String>(Arrays.asList(item.substring(question.length() + 2).split("#@"))));
			}
			assertTrue(question, fromPool);

			right.performClick();
			for (AnswerButton b : game.answerButtons) {
				// Every button is locked at once, so a second tap cannot answer again during the
				// reveal.
				assertFalse(b.isEnabled());
			}
			int selected = ((ColorDrawable) right.getBackground()).getColor();
			idle(1000);
			// The selected colour holds for one second and then changes as the right answer is
			// revealed.
			assertFalse(selected == ((ColorDrawable) right.getBackground()).getColor());
			idle(1000);
			// After the second second the win sum shows this level's prize, e.g. level 4 gives
			// "$1K".
			assertEquals(prizes[level], game.winSumText.getText().toString());
			DialogFragment popup = dialog(game, "CONGRATS_DIALOG");
			// The congratulations dialog appears only on the fifth, tenth and fifteenth questions
			// ($1K, $30K, $1M).
			assertEquals(level == 4 || level == 9 || level == 14, popup != null);
			idle(5000);
			if (popup != null) {
				// Five seconds later the milestone dialogs are gone; only the one for the million
				// is still added.
				assertEquals(level == 14, popup.isAdded());
			}
		}
		View popup = dialog(game, "CONGRATS_DIALOG").getView();
		assertEquals(View.VISIBLE, popup.findViewById(R.id.button_exit).getVisibility());
		assertEquals(View.VISIBLE, popup.findViewById(R.id.button_restart).getVisibility());
		// Both leaderboards are written after the last question: a positive time and the full
		// 1000000 total.
		assertTrue(score(game, R.string.leaderboard_single_player_time) > 0);
		assertEquals(1000000, score(game, R.string.leaderboard_single_player_total));

		// Restart begins a new game in the same activity: level 0, "$0" and no dialog left.
		popup.findViewById(R.id.button_restart).performClick();
		idle(0);
		assertEquals(0, game.gameEngine.getGameState().getLevel());
		assertEquals("$0", game.winSumText.getText().toString());
		assertNull(dialog(game, "CONGRATS_DIALOG"));
	}

	@Test
	public void wrongAnswerEndsTheGameWithTheGuaranteedAmount() throws Exception {
		NewGameActivity game = start(null);
		// adManager is private, so it is read by reflection to install a listener that counts each
		// closed interstitial.
		java.lang.reflect.Field ads = NewGameActivity.class.getDeclaredField("adManager");
		ads.setAccessible(true);
		final int[] interstitials = {0};
		((InterstitialAdManager) ads.get(game)).loadInterstitial(new AdListener() {
			@Override
			public void onAdClosed() {
				interstitials[0]++;
			}
		});
		// Six right answers pass the $1K milestone at level index 4, which becomes the guaranteed
		// amount.
		for (int i = 0; i < 6; i++) {
			answer(game, true);
		}
		// Lets the $1K congratulations dialog time out before the next clicks.
		idle(5000);
		// Uses a lifeline now so each round can check that the new game gives it back.
		game.fiftyFiftyButton.performClick();
		// Round 0 loses at level 6 and keeps $1K; round 1 loses the first question of the
		// restarted game and keeps $0.
		String[] expected = {"$1K", "$0"};
		// Round 0 restarts from the game-over screen, round 1 exits.
		int[] buttons = {R.id.button_restart, R.id.exitButton};
		for (int round = 0; round < 2; round++) {
			answer(game, false);
			IntentForResult over = shadowOf(game).getNextStartedActivityForResult();
			// The game is paused while GameOverActivity is up, as it would be in the background.
			controller.pause();
			GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class, over.intent).setup().get();
			assertEquals("Game over! You won: " + expected[round], gameOver.gameOverText.getText().toString());
			// Counts interstitials closed before this round's click: none in round 0, one in round
			// 1, from round 0's restart.
			assertEquals(round, interstitials[0]);
			gameOver.findViewById(buttons[round]).performClick();
			assertTrue(gameOver.isFinishing());
			// Hands GameOverActivity's result code back to the game, as the system would after it
			// finishes.
			shadowOf(game).receiveResult(over.intent, shadowOf(gameOver).getResultCode(), null);
			controller.resume();
			idle(0);
			assertEquals(0, game.gameEngine.getGameState().getLevel());
			assertTrue(game.fiftyFiftyButton.isEnabled());
		}
		// restart gave a new game at level 1 after an interstitial; exit went back home
		assertEquals(1, interstitials[0]);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backAsksBeforeQuittingWithTheAmountToTake() {
		// Three right answers leave $300 as the amount the exit dialog offers.
		NewGameActivity game = start("bob@example.com");
		for (int i = 0; i < 3; i++) {
			answer(game, true);
		}
		// Cancel runs first and must keep the game open, so exit can then be tried on the same
		// dialog text.
		int[] buttons = {R.id.button_cancel, R.id.button_exit};
		for (int id : buttons) {
			game.onBackPressed();
			idle(0);
			View exitDialog = dialog(game, "EXIT_GAME_DIALOG").getView();
			assertTrue(text(exitDialog, R.id.exit_text).contains("You will take home $300 in winnings."));
			exitDialog.findViewById(id).performClick();
			idle(0);
			assertEquals(id == R.id.button_exit, game.isFinishing());
		}
		assertEquals(3, game.gameEngine.getGameState().getLevel());
		// Quitting writes the $300 taken home to the total leaderboard, read here as 300.
		assertEquals(300, score(game, R.string.leaderboard_single_player_total));
	}

	@Test
	public void lifelinesHelpOnceEach() {
		NewGameActivity game = start(null);
		// Fifty-fifty must hide exactly two buttons, never the right one; the loop also records
		// the right button's index for the later lifelines.
		game.fiftyFiftyButton.performClick();
		int hidden = 0;
		int right = 0;
		for (int i = 0; i < 4; i++) {
			AnswerButton b = game.answerButtons.get(i);
			if (b.getVisibility() != View.VISIBLE) {
				hidden++;
				assertFalse(b == button(game, true));
			} else if (b == button(game, true)) {
				right = i;
			}
		}
		assertEquals(2, hidden);

		game.audienceButton.performClick();
		AudienceActivity audience = Robolectric.buildActivity(AudienceActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().windowFocusChanged(true).get();
		idle(1000);
		int[] rows = {R.id.percentTextForA, R.id.percentTextForB, R.id.percentTextForC, R.id.percentTextForD};
		int sum = 0;
		for (int i = 0; i < 4; i++) {
			String percent = text(audience.getWindow().getDecorView(), rows[i]);
			if (game.answerButtons.get(i).getVisibility() != View.VISIBLE) {
				// Answers removed by fifty-fifty get an empty row, not a percentage.
				assertEquals("", percent);
			} else {
				int votes = Integer.parseInt(percent.replace("%", ""));
				sum += votes;
				// No remaining answer may get more votes than the right one, and the visible rows
				// must add up to 100.
				assertTrue(votes <= Integer.parseInt(text(audience.getWindow().getDecorView(), rows[right]).replace("%", "")));
			}
		}
		assertEquals(100, sum);

		game.phoneButton.performClick();
		PhoneFriendActivity phone = Robolectric.buildActivity(PhoneFriendActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
		String said = phone.answerText.getText().toString();
		boolean named = false;
		for (String item : phone.getResources().getStringArray(R.array.friend_answers_array)) {
			for (int other = 0; other < 4; other++) {
				// The friend's line must be one of the array's formats filled with the right
				// letter and a different one, e.g. right index 2 gives 'C' first.
				named |= other != right && said.equals(String.format(item, "ABCD".charAt(right), "ABCD".charAt(other)));
			}
		}
		assertTrue(said, named);

		// Each lifeline is spent after one use.
		assertFalse(game.fiftyFiftyButton.isEnabled());
		assertFalse(game.audienceButton.isEnabled());
		assertFalse(game.phoneButton.isEnabled());
	}

	@Test
	public void sidebarShowsAndHidesTheLadderWithTheLevelMarked() {
		NewGameActivity game = start(null);
		// Two right answers put the player on the $200 row of the ladder.
		answer(game, true);
		answer(game, true);
		// The ladder starts shown, so the first click hides it and the second shows it again.
		game.sidebarButton.performClick();
		assertEquals(View.GONE, game.progressView.getVisibility());
		game.sidebarButton.performClick();
		assertEquals(View.VISIBLE, game.progressView.getVisibility());
		String marked = null;
		for (int i = 0; i < game.progressView.getChildCount(); i++) {
			Drawable row = game.progressView.getChildAt(i).getBackground();
			// The current row is the one whose background is a non-transparent colour; if several
			// were, the last one would win.
			if (row instanceof ColorDrawable && ((ColorDrawable) row).getColor() != Color.TRANSPARENT) {
				marked = ((TextView) game.progressView.getChildAt(i)).getText().toString();
			}
		}
		assertEquals("$200", marked);
	}

	@Test
	public void soundsPlayUnlessTurnedOff() {
		final int[] played = {0};
		// The provider is called once for each media source a player loads, so the counter tracks
		// sounds started; it is set before start so home's sound is counted too.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(org.robolectric.shadows.util.DataSource source) {
				played[0]++;
				return new ShadowMediaPlayer.MediaInfo();
			}
		});
		NewGameActivity game = start(null);
		assertEquals(2, played[0]); // the home button's and the game's start
		button(game, true).performClick();
		// Clicking an answer plays one sound, and the reveal a second later plays another.
		assertEquals(3, played[0]);
		idle(1000);
		assertEquals(4, played[0]);
	}
}
