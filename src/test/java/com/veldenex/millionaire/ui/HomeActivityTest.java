/*
 * Drives the home screen under Robolectric: launch, button targets, Play Games sign-in, the
 * what's-new dialog after an update and the rate prompt. Sign-in depends on the shadow
 * AccountManager: with a Google-type account present the API client connects, without one the
 * sign-in failed alert appears.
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
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.veldenex.millionaire.common.AppPreferences;
import com.veldenex.millionaire.ui.widget.StartupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Adds the Google-type account the API client needs to connect.
	 */
	static void addAccount() {
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("home@example.com", "com.google"));
	}

	/**
	 * Clicks, runs all queued main-looper tasks, then returns the next activity the click started,
	 * or null if none.
	 */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Returns the id a view is placed below in its RelativeLayout, 0 when it has no such rule.
	 */
	static int below(Activity activity, int id) {
		return ((RelativeLayout.LayoutParams) activity.findViewById(id).getLayoutParams()).getRules()[RelativeLayout.BELOW];
	}

	/**
	 * Names what an intent opens: its target class when explicit, otherwise its action, as for the
	 * leaderboard and achievements screens.
	 */
	private static String opened(Intent intent) {
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
	}

	@Test
	public void launcherStartsHomeWithItsButtons() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		// Every home button id must be visible and have a click listener right after setup.
		for (int id : home.buttonIds) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
			assertTrue(home.findViewById(id).hasOnClickListeners());
		}
	}

	@Test
	public void singlePlayerOpensTheGame() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent game = click(home, R.id.single_player_button);
		assertEquals(NewGameActivity.class.getName(), game.getComponent().getClassName());
		// The game screen, built from that same intent, must show text on its first answer button.
		NewGameActivity started = Robolectric.buildActivity(NewGameActivity.class, game).setup().get();
		assertFalse(((TextView) started.findViewById(R.id.answer_a_button)).getText().toString().isEmpty());
	}

	@Test
	public void playGamesButtonsSignInFirstThenOpenTheirScreens() {
		addAccount();
		int[] buttons = {R.id.quick_game_button, R.id.leaderboard_button, R.id.achievements_button};
		String[] screens = {MultiplayerModeSelectionActivity.class.getName(),
				"com.google.android.gms.games.SHOW_LEADERBOARDS", "com.google.android.gms.games.SHOW_ACHIEVEMENTS"};
		for (int i = 0; i < buttons.length; i++) {
			// Each round requests sign-out and builds a fresh home screen, so the click finds it
			// signed out: nothing starts until the looper runs the sign-in, then the button's
			// screen opens.
			AppPreferences.setSignOutRequested(app);
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			home.findViewById(buttons[i]).performClick();
			assertNull(shadowOf(home).getNextStartedActivity());
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(home.getApiClient().isConnected());
			assertEquals(screens[i], opened(shadowOf(home).getNextStartedActivity()));
			// Once signed in, a second click opens the same screen at once.
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], opened(shadowOf(home).getNextStartedActivity()));
		}
	}

	@Test
	public void signInButtonSignsInAfterAFailedSignInAndRearranges() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertFalse(home.getApiClient().isConnected());
		assertEquals(home.getString(R.string.sign_in_failed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Signed out, the quick game button sits under the single player button; after sign-in the
		// single player button moves under the quick game button and the leaderboard under it.
		assertEquals(R.id.single_player_button, below(home, R.id.quick_game_button));
		// the sign-in screen comes back cancelled: the sign-in button stays to try again
		home.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.button_sign_in).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.achievements_button).getVisibility());

		addAccount();
		// With an account present the sign-in button connects and swaps itself for the signed-in
		// buttons.
		click(home, R.id.button_sign_in);
		assertTrue(home.getApiClient().isConnected());
		assertEquals(View.GONE, home.findViewById(R.id.button_sign_in).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.achievements_button).getVisibility());
		assertEquals(R.id.quick_game_button, below(home, R.id.single_player_button));
		assertEquals(R.id.single_player_button, below(home, R.id.leaderboard_button));
	}

	@Test
	public void whatsNewShowsOnceAfterAnUpdate() {
		addAccount();
		// Installed version 2 against a stored 1 marks this start as an update.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		app.getSharedPreferences("preferences", 0).edit().putInt("key_app_version_code", 1).commit();
		Robolectric.buildActivity(HomeActivity.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The what's-new dialog is a StartupDialog already showing when setup returns.
		assertTrue(dialog instanceof StartupDialog && dialog.isShowing());
		ListView list = (ListView) dialog.findViewById(R.id.list_whats_new);
		String[] items = app.getResources().getStringArray(R.array.whats_new_items);
		// One row per entry of the what's-new string array.
		assertEquals(items.length, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(items[0], ((TextView) row.findViewById(R.id.textView)).getText());
		// a row scrolled out and handed back for the next entry
		assertEquals(items[1], ((TextView) list.getAdapter().getView(1, row, list).findViewById(R.id.textView)).getText());
		dialog.findViewById(R.id.button_close).performClick();
		assertFalse(dialog.isShowing());

		// A second home screen opens no new dialog, since the latest one is still the closed
		// dialog.
		Robolectric.buildActivity(HomeActivity.class).setup();
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void ratePromptAfterFiveGamesThenEveryTenUntilRated() {
		AppPreferences preferences = new AppPreferences(app);
		// One home screen is paused and resumed at each step; games played are raised one at a
		// time up to that step's count.
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// Prompts are expected at 5, 15 and 25 only: not before five games, and none at 35 once
		// the rate button was pressed at 25.
		for (int games : new int[] {4, 5, 14, 15, 25, 35}) {
			while (preferences.getGamesPlayed() < games) {
				preferences.incrementGamesPlayed();
			}
			Intent prompt = shadowOf(home.pause().resume().get()).getNextStartedActivity();
			assertEquals(games == 5 || games == 15 || games == 25, prompt != null);
			// At 15 the exit button closes the prompt without counting as rated; at 25 the rate
			// button marks it rated and opens the store listing for this package.
			if (games == 15 || games == 25) {
				assertEquals(RateAppActivity.class.getName(), prompt.getComponent().getClassName());
				RateAppActivity rate = Robolectric.buildActivity(RateAppActivity.class, prompt).setup().get();
				Intent store = click(rate, games == 15 ? R.id.exitButton : R.id.rateAppButton);
				assertTrue(rate.isFinishing());
				assertEquals(games == 25, preferences.isRateClicked());
				if (games == 25) {
					assertEquals(Intent.ACTION_VIEW, store.getAction());
					assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
				} else {
					assertNull(store);
				}
			}
		}
	}
}
