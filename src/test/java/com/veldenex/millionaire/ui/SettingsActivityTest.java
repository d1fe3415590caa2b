/*
 * Robolectric tests for the settings screen's entries. They click preference rows by key and check
 * each effect where it shows: in the sounds a new game loads, in the intent the rate entry starts,
 * in the text of the info dialogs, and in the sign-in state of a HomeActivity that settings
 * returns to. The sign-in test keeps one HomeActivity controller for the whole run and moves it
 * through pause, stop, restart and a new intent, the way a single-top activity is reused.
 */
package com.veldenex.millionaire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import boyansoft.bogmix.fr.millionaire.R;

import com.veldenex.millionaire.common.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Clicks every row whose preference key matches, then runs posted work such as dialogs; a key
	 * with no row clicks nothing and raises no error.
	 */
	private static void clickEntry(SettingsActivity settings, String key) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				list.performItemClick(null, i, i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void soundSwitchSilencesTheGameSounds() {
		final List<DataSource> played = new ArrayList<DataSource>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Robolectric.buildActivity(NewGameActivity.class, HomeActivityTest.click(home, R.id.single_player_button)).setup();
		// At least two sounds are loaded while the first game starts, so the later zero shows the
		// switch took effect.
		assertTrue(played.size() >= 2);

		// One click flips the sound switch; the cleared list then counts only the second game's
		// sounds.
		clickEntry(Robolectric.buildActivity(SettingsActivity.class).setup().get(), "key_sound");
		played.clear();
		Robolectric.buildActivity(NewGameActivity.class, HomeActivityTest.click(home, R.id.single_player_button)).setup();
		assertEquals(0, played.size());
	}

	@Test
	public void rateEntryLinksToTheStoreAndInfoEntriesShowTheirTexts() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		clickEntry(settings, "key_rate");
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link is built from this app's package name.
		assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());

		String[] keys = {"key_copyrights", "key_lifelines", "key_score_system"};
		int[] texts = {R.string.copyrights_text, R.string.lifelines_text, R.string.score_system_text};
		for (int i = 0; i < keys.length; i++) {
			clickEntry(settings, keys[i]);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			// The dialog shows the string rendered from HTML, so it is compared with
			// Html.fromHtml's plain text, not the raw resource.
			assertEquals(Html.fromHtml(app.getString(texts[i])).toString(), shadowOf(dialog).getMessage().toString());
			dialog.dismiss();
		}
	}

	@Test
	public void signInOutEntrySignsInAndOutThroughHome() throws Exception {
		HomeActivityTest.addAccount();
		// An account exists but a sign-out is recorded, so home starts signed out and the first
		// pass sees the sign-in title.
		AppPreferences.setSignOutRequested(app);
		// SettingsActivity goes back with FLAG_ACTIVITY_CLEAR_TOP: singleTop hands the intent to the same HomeActivity
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager()
				.getActivityInfo(new ComponentName(app, HomeActivity.class), 0).launchMode);
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		for (boolean signIn : new boolean[] {true, false}) {
			Intent open = HomeActivityTest.click(home.get(), R.id.settings_icon);
			// Home is paused and stopped while settings is on top, as a real launch would do.
			home.pause().stop();
			SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
			assertEquals(app.getString(signIn ? R.string.sign_in : R.string.sign_out),
					settings.findPreference("key_sign_in_out").getTitle().toString());
			clickEntry(settings, "key_sign_in_out");
			Intent back = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
			// Settings' return intent is delivered to the same home instance through newIntent,
			// which is where sign-in or sign-out happens.
			home.restart().newIntent(back).resume();
			shadowOf(Looper.getMainLooper()).idle();
			// First pass signs in and hides the sign-in button; the second signs out and shows it
			// again.
			assertEquals(signIn, home.get().getApiClient().isConnected());
			assertEquals(signIn ? R.id.button_sign_in : R.id.single_player_button,
					HomeActivityTest.below(home.get(), R.id.quick_game_button));
			assertEquals(signIn ? View.GONE : View.VISIBLE, home.get().findViewById(R.id.button_sign_in).getVisibility());
		}
		// the sign-out is kept: the next start stays signed out
		HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(restarted.getApiClient().isConnected());
		assertEquals(View.VISIBLE, restarted.findViewById(R.id.button_sign_in).getVisibility());
	}
}
