/*
 * Plays multiplayer matches end to end, each player a separate activity started as its own
 * account. Helpers start screens, deliver request-code results as OK, click an answer once a round
 * enables the buttons, and read or click views in the tagged dialog fragments. Waits step the main
 * looper 20 ms at a time, so round timers and messages run in sequence for both players.
 */
package com.veldenex.millionaire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.veldenex.millionaire.ui.widget.buttons.MultiplayerAnswerButton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Two players, each signed in as an own account, play over the in-memory room service on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

	private static final String NETWORK_PROBLEM = "Network problem. The match has ended.";

	@Before
	public void frameByFrame() {
		// animations advance with the clock only, so waits below are real match time
		ShadowChoreographer.setPaused(true);
	}

	@Test
	public void modeScreenShowsThePlayerAndOpensTheMatchInEachMode() {
		MultiplayerModeSelectionActivity ivy = start(MultiplayerModeSelectionActivity.class, "ivy", new Intent());
		ivy.submitScore(ivy.getString(R.string.leaderboard_multiplayer), 120);
		// The screen is started again after submitting 120, so it must read the new score.
		ivy = start(MultiplayerModeSelectionActivity.class, "ivy", new Intent());
		assertEquals("ivy", text(ivy, R.id.player_name));
		assertEquals("Your score: 120", text(ivy, R.id.player_score));
		ImageView avatar = (ImageView) ivy.findViewById(R.id.new_logo);
		// The avatar is expected to be the empty profile drawable for these accounts.
		assertEquals(R.drawable.profile_image_empty, shadowOf(avatar.getDrawable()).getCreatedFromResId());

		ivy.findViewById(R.id.quick_game_button).performClick();
		Intent quick = shadowOf(ivy).getNextStartedActivity();
		assertEquals(MultiplayerActivity.class.getName(), quick.getComponent().getClassName());
		// A quick game starts the match screen without any extras.
		assertNull(quick.getExtras());

		ivy.findViewById(R.id.invite_friends_button).performClick();
		// Request 10000 gets the opponent picker's reply, a players list as the picker returns it.
		reply(ivy, 10000, invite("jon"));
		MultiplayerActivity host = start(MultiplayerActivity.class, "ivy", shadowOf(ivy).getNextStartedActivity());

		MultiplayerModeSelectionActivity jon = start(MultiplayerModeSelectionActivity.class, "jon", new Intent());
		// The invitations screen is opened for result; its first invitation goes back under
		// request 10001.
		jon.findViewById(R.id.view_invites_button).performClick();
		ArrayList<Parcelable> invitations =
			shadowOf(jon).peekNextStartedActivityForResult().intent.getParcelableArrayListExtra("invitations");
		reply(jon, 10001, new Intent().putExtra("invitation", invitations.get(0)));
		MultiplayerActivity peer = start(MultiplayerActivity.class, "jon", shadowOf(jon).getNextStartedActivity());
		// the host's room invited jon and his invitation led him in: both meet in the match
		reply(host, 10002, null);
		reply(peer, 10002, null);
		// Within 200 ms both sides show each other's name.
		idle(200);
		assertEquals("jon", text(host, R.id.opponent_name));
		assertEquals("ivy", text(peer, R.id.opponent_name));
	}

	@Test
	public void quickMatchPlaysTenRoundsAndBothSeeTheResult() {
		MultiplayerActivity ann = start(MultiplayerActivity.class, "ann", new Intent());
		MultiplayerActivity bob = start(MultiplayerActivity.class, "bob", new Intent());
		reply(ann, 10002, null);
		reply(bob, 10002, null);
		// 5800 ms after both enter, round 1 is on screen.
		idle(5800);
		assertEquals("Round 1", text(ann, R.id.label_round));
		// no answer while the round comes in
		assertFalse(ann.findViewById(R.id.answer1).isEnabled());
		// Each round the first player answers right as soon as the buttons are enabled, the second
		// answers 2000 ms later and is right only in round 1.
		for (int round = 1; round <= 10; round++) {
			answer(ann, true);
			idle(2000);
			answer(bob, round == 1);
			idle(100);
			// Round 1 worked: an instant answer scores 11, one about 2000 ms in scores 9, and both
			// sides show these.
			if (round == 1) {
				// the faster right answer scores more
				assertEquals("11", text(ann, R.id.player_score_label));
				assertEquals("9", text(ann, R.id.opponent_score_label));
				assertEquals("9", text(bob, R.id.player_score_label));
			}
		}
		idle(6000);
		// Ten instant right answers give 10 × 11 = 110; the other player keeps round 1's 9, as
		// wrong answers add nothing.
		assertResult(ann, "You won!", "ann      bob", "110 : 9");
		assertResult(bob, "You lost.", "bob      ann", "9 : 110");
		// Both players write one shared preferences file: two matches played, one won, none with
		// friends, and the total-score key reads 110.
		SharedPreferences prefs = prefs();
		assertEquals(2, prefs.getInt("key_multiplayer_matches_played", 0));
		assertEquals(1, prefs.getInt("key_multiplayer_matches_won", 0));
		assertEquals(0, prefs.getInt("key_multiplayer_matches_played_with_friends", 0));
		assertEquals(110L, prefs.getLong("key_multiplayer_total_scores", 0));
		// A new mode screen for the winner shows 110.
		MultiplayerModeSelectionActivity board = start(MultiplayerModeSelectionActivity.class, "ann", new Intent());
		assertEquals("Your score: 110", text(board, R.id.player_score));
	}

	@Test
	public void quickGameAfterACancelledWaitingRoomMeetsTheNextPlayer() {
		ActivityController<MultiplayerActivity> gus = open(MultiplayerActivity.class, "gus", new Intent());
		// The first player cancels the screen started for result, which must finish the match
		// activity; it is paused and stopped before the next two start.
		shadowOf(gus.get()).receiveResult(shadowOf(gus.get()).getNextStartedActivityForResult().intent,
			Activity.RESULT_CANCELED, null);
		assertTrue(gus.get().isFinishing());
		gus.pause().stop();
		MultiplayerActivity amy = start(MultiplayerActivity.class, "amy", new Intent());
		MultiplayerActivity dan = start(MultiplayerActivity.class, "dan", new Intent());
		reply(amy, 10002, null);
		reply(dan, 10002, null);
		idle(5800);
		// The next two quick-game players meet each other and both reach round 1.
		assertEquals("dan", text(amy, R.id.opponent_name));
		assertEquals("Round 1", text(amy, R.id.label_round));
		assertEquals("Round 1", text(dan, R.id.label_round));
	}

	@Test
	public void invitedFriendJoinsFromHomeAndTheMatchRuns() {
		// The host invites by account; the invited player's home screen starts the match screen
		// itself.
		MultiplayerActivity joe = start(MultiplayerActivity.class, "joe", invite("kay"));
		MultiplayerActivity kay = peerFromHome("kay");
		reply(joe, 10002, null);
		reply(kay, 10002, null);
		// After 10000 ms round 1 takes answers: right against wrong.
		idle(10000);
		answer(joe, true);
		answer(kay, false);
		idle(100);
		assertEquals("kay", text(joe, R.id.opponent_name));
		// The invited side shows the host's instant right answer as 11.
		assertEquals("11", text(kay, R.id.opponent_score_label));
		// Both players' friend matches add up in the shared file: 2.
		assertEquals(2, prefs().getInt("key_multiplayer_matches_played_with_friends", 0));
		// 11000 ms more ends round 1 and starts round 2.
		idle(11000);
		assertEquals("Round 2", text(kay, R.id.label_round));
	}

	@Test
	public void surrenderTimeoutsAndNetworkProblems() {
		MultiplayerActivity kim = start(MultiplayerActivity.class, "kim", invite("lee"));
		MultiplayerActivity lee = peerFromHome("lee");
		reply(kim, 10002, null);
		reply(lee, 10002, null);
		// nobody answers round 1 in time: both send -1 and round 2 follows
		idle(27000);
		assertEquals("Round 2", text(kim, R.id.label_round));
		// Unanswered rounds leave the score at 0.
		assertEquals("0", text(lee, R.id.player_score_label));

		// Back opens the exit-or-cancel dialog; its exit button gives up the match.
		kim.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(100);
		click(kim, "TAG_EXIT_OR_CANCEL", R.id.button_exit);
		idle(500);
		// The player who gave up ends 0 : 50; the opponent gets the 50 as a bonus, and one
		// surrender is counted.
		assertResult(kim, "You lost.", "kim      lee", "0 : 50");
		assertResult(lee, "Your opponent gave up!", "lee      kim", "50 : 0");
		assertEquals("+50", dialogText(lee, "TAG_GAME_FINISH", R.id.score_bonus_text));
		assertEquals(1, prefs().getInt("key_multiplayer_matches_surrendered", 0));

		// restart: the host opens a new match; exit: the invited player leaves
		click(kim, "TAG_GAME_FINISH", R.id.button_restart);
		idle(500);
		assertEquals(10002, shadowOf(kim).getNextStartedActivityForResult().requestCode);
		click(lee, "TAG_GAME_FINISH", R.id.button_exit);
		assertTrue(lee.isFinishing());

		// a host id that never comes, and a send the room service reports failed
		MultiplayerActivity max = start(MultiplayerActivity.class, "max", new Intent());
		// Only the second player answers its 10002 screen, so no host id ever comes from the
		// first.
		MultiplayerActivity ned = start(MultiplayerActivity.class, "ned", new Intent());
		reply(ned, 10002, null);
		idle(29000);
		// No dialog by 29000 ms; by 31000 ms the network problem dialog is up.
		assertEquals("none", dialogText(ned, "TAG_NETWORK_PROBLEM", R.id.exit_text));
		idle(2000);
		assertEquals(NETWORK_PROBLEM, dialogText(ned, "TAG_NETWORK_PROBLEM", R.id.exit_text));
		// A failed send is fed straight into the sent callback with a non-zero status.
		max.mMessageSentCallback.onRealTimeMessageSent(7001, 1, "p_2");
		idle(100);
		assertEquals(NETWORK_PROBLEM, dialogText(max, "TAG_NETWORK_PROBLEM", R.id.exit_text));
	}

	@Test
	public void scoringRules() throws Exception {
		// Built with new and never set up, since only calculation methods run, the private ones
		// through reflection.
		MultiplayerActivity game = new MultiplayerActivity();
		Method score = MultiplayerActivity.class.getDeclaredMethod("calculateScore", String.class, boolean.class,
			long.class);
		score.setAccessible(true);
		// Worked scores: right at 0 ms gives 11, right at the full 10025 ms gives 1, wrong gives
		// 0; with 20 stored, right at 5000 ms gives 26 and wrong keeps 20.
		assertEquals(11, score.invoke(game, "p_1", true, 0L));
		assertEquals(1, score.invoke(game, "p_1", true, 10025L));
		assertEquals(0, score.invoke(game, "p_1", false, 0L));
		game.putScore("p_1", 20);
		assertEquals(26, score.invoke(game, "p_1", true, 5000L));
		assertEquals(20, score.invoke(game, "p_1", false, 5000L));

		// skill level from the leaderboard total
		assertEquals(1, game.scoreToSkillLevel(999));
		// The levels jump: 999 gives 1, 1000 gives 2, 9999 gives 10, then 10000 gives 12 and 25000
		// gives 13.
		assertEquals(2, game.scoreToSkillLevel(1000));
		assertEquals(10, game.scoreToSkillLevel(9999));
		assertEquals(12, game.scoreToSkillLevel(10000));
		assertEquals(13, game.scoreToSkillLevel(25000));

		// compare gives only the sign: 0, 1 or -1.
		assertEquals(0, game.compare(30, 30));
		assertEquals(1, game.compare(31, 30));
		assertEquals(-1, game.compare(30, 31));

		Method next = MultiplayerActivity.class.getDeclaredMethod("nextLevel", Integer.class);
		next.setAccessible(true);
		Field level = MultiplayerActivity.class.getDeclaredField("mLevel");
		level.setAccessible(true);
		// nextLevel: null gives 0; from stored level 3 with 3 it gives 4, but at 9 with 9 it stays
		// 9.
		assertEquals(0, next.invoke(game, (Integer) null));
		level.set(game, 3);
		assertEquals(4, next.invoke(game, 3));
		level.set(game, 9);
		assertEquals(9, next.invoke(game, 9));
	}

	// signs the account in (the client takes the first "com.google" account when it connects) and starts the screen
	private static <T extends Activity> T start(Class<T> type, String name, Intent intent) {
		return open(type, name, intent).get();
	}

	/**
	 * Replaces all accounts with one for this name, builds and sets up the screen, then idles 1000
	 * ms so queued work finishes.
	 */
	private static <T extends Activity> ActivityController<T> open(Class<T> type, String name, Intent intent) {
		ShadowAccountManager accounts = shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()));
		accounts.removeAllAccounts();
		accounts.addAccount(new Account(name + "@example.com", "com.google"));
		ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
		idle(1000);
		return activity;
	}

	/**
	 * Home, started as this player, must itself start the match screen; that intent opens it.
	 */
	private static MultiplayerActivity peerFromHome(String name) {
		HomeActivity home = start(HomeActivity.class, name, new Intent());
		return start(MultiplayerActivity.class, name, shadowOf(home).getNextStartedActivity());
	}

	// as the select-opponents screen answers
	private static Intent invite(String name) {
		return new Intent().putStringArrayListExtra("players", list(name));
	}

	private static ArrayList<String> list(String name) {
		return new ArrayList<String>(Collections.singletonList(name + "@example.com"));
	}

	// answers the screen last started for this request with OK, as Android does
	private static void reply(Activity activity, int request, Intent data) {
		// Discards started-for-result entries until one carries this request code, then delivers
		// RESULT_OK with data; a matching request must be pending.
		IntentForResult started;
		do {
			started = shadowOf(activity).getNextStartedActivityForResult();
		} while (started.requestCode != request);
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
	}

	// waits for the round's buttons, then clicks the right or a wrong answer
	private static void answer(MultiplayerActivity player, boolean right) {
		// Polls in 20 ms steps, at most 600 times, about 12 s of match time, until the first
		// answer button is enabled.
		for (int i = 0; i < 600 && !player.findViewById(R.id.answer1).isEnabled(); i++) {
			idle(20);
		}
		for (int id : MultiplayerActivity.answerButtonIds) {
			MultiplayerAnswerButton button = (MultiplayerAnswerButton) player.findViewById(id);
			// Clicks the first button whose match with the round's correct id equals the wanted
			// rightness; it must be enabled and shown.
			if (button.getAnswerId().equals(player.mRound.correctAnswerId) == right) {
				assertTrue(button.isEnabled() && button.isShown());
				button.performClick();
				return;
			}
		}
	}

	private static void assertResult(MultiplayerActivity player, String outcome, String names, String scores) {
		assertEquals(outcome, dialogText(player, "TAG_GAME_FINISH", R.id.won_or_lost_text));
		assertEquals(names, dialogText(player, "TAG_GAME_FINISH", R.id.players_names_text));
		assertEquals(scores, dialogText(player, "TAG_GAME_FINISH", R.id.final_scores_text));
	}

	private static String dialogText(MultiplayerActivity player, String tag, int id) {
		DialogFragment dialog = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag(tag);
		// none stands for a tagged dialog that is absent or hidden, which the network test checks
		// for.
		if (dialog == null || !dialog.getDialog().isShowing()) {
			return "none";
		}
		return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
	}

	private static void click(MultiplayerActivity player, String tag, int id) {
		DialogFragment dialog = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag(tag);
		View button = dialog.getDialog().findViewById(id);
		assertTrue(button.isShown());
		button.performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
	}

	private static void idle(long millis) {
		// Steps 20 ms at a time, rounding up: 30 ms runs two steps, 40 ms.
		for (long t = 0; t < millis; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
