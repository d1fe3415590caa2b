/*
 * Reads and writes game statistics and flags in a private preferences file named "preferences",
 * and a few settings in the default shared preferences. Constructing an instance also migrates
 * stored data: it records the running version code and copies a money value kept as a string into
 * an int key. Every write goes through edit().commit(), so it is written synchronously before the
 * call returns. Counters start at 0 when absent and grow by one per increment call.
 */
package com.veldenex.millionaire.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences
{
	private SharedPreferences prefs;

	public AppPreferences(Context context)
	{
		prefs = context.getSharedPreferences("preferences",
				Context.MODE_PRIVATE);
		// Runs on every construction, so it has to do nothing once the stored version matches and
		// the int money value is nonzero.
		migrateLegacyPreferences(context);
	}

	private void migrateLegacyPreferences(Context context)
	{
		int currentVersion = AppInfo.getVersionCode(context);
		// Returns 0 when no version code has been stored yet.
		int lastVersion = getAppVersionCode();

		// store the new version code; without a stored one the hello screen
		// counts as shown
		if (currentVersion != lastVersion)
		{
			if (lastVersion == 0)
			{
				setHelloShowed(true);
			}
			setAppVersionCode(currentVersion);
		}
		// copy money string to int value
		if (this.prefs.getInt("key_money_int", 0) == 0)
		{
			String moneyString = this.prefs.getString(
					"key_money", "0");
			int money = Integer.parseInt(moneyString);
			if (money != 0)
			{
				putInt("key_money_int", money);
			}
		}
	}

	/**
	 * @return the last know application Version Code that was used
	 */
	public int getAppVersionCode()
	{
		return prefs.getInt("key_app_version_code", 0);
	}

	public void setAppVersionCode(int currentVersion)
	{
		putInt("key_app_version_code", currentVersion);
	}

	private void incrementCounter(String key)
	{
		incrementInt(key, 1);
	}

	/**
	 * Reads the current value, defaulting to 0, and commits value plus increment; the first
	 * increment of an absent key stores 1.
	 */
	private void incrementInt(String intKey, int increment)
	{
		int currentInt = prefs.getInt(intKey, 0);
		prefs.edit().putInt(intKey, currentInt + increment).commit();
	}

	public void incrementGamesPlayed()
	{
		incrementCounter("key_games_played");
	}

	public int getGamesPlayed()
	{
		return prefs.getInt("key_games_played", 0);
	}

	public void incrementSinglePlayerWins()
	{
		incrementCounter("key_singleplayer_games_won");
	}

	public void setHelloShowed(boolean isShowed)
	{
		putBoolean("key_hello_showed", isShowed);
	}

	public boolean isHelloShowed()
	{
		return prefs.getBoolean("key_hello_showed", false);
	}

	public void setRateClick(boolean isRateClicked)
	{
		putBoolean("key_rate_click", isRateClicked);
	}

	public boolean isRateClicked()
	{
		return prefs.getBoolean("key_rate_click", false);
	}

	/**
	 * Stores the games-played count at this moment, e.g. 12 after twelve games, so it can later be
	 * compared with getGamesPlayed().
	 */
	public void saveLastGamesRateShown()
	{
		putInt("key_last_games_rate_showed", getGamesPlayed());
	}

	public int getLastGamesRateShown()
	{
		return prefs.getInt("key_last_games_rate_showed", 0);
	}

	public void setMultiplayerTotalScores(long totalScores)
	{
		putLong("key_multiplayer_total_scores", totalScores);
	}

	public void incrementMultiplayerMatchesPlayed()
	{
		incrementCounter("key_multiplayer_matches_played");
	}

	public void incrementMultiplayerMatchesWon()
	{
		incrementCounter("key_multiplayer_matches_won");
	}

	public void incrementMultiplayerMatchesPlayedWithFriends()
	{
		incrementCounter("key_multiplayer_matches_played_with_friends");
	}

	public void incrementMultiplayerMatchesWonWithFriends()
	{
		incrementCounter("key_multiplayer_matches_won_with_friends");
	}

	public void incrementMultiplayerMatchesSurrendered()
	{
		incrementCounter("key_multiplayer_matches_surrendered");
	}
	
	/**
	 * Writes each multiplayer counter through DebugLog, whose methods have empty bodies, so
	 * nothing is output; keys never written show as 0.
	 */
	public void appendMultiplayerStats(String tag)
	{
		DebugLog.logInfo(
				tag,
				"KEY_MULTIPLAYER_MATCHES_PLAYED: "
						+ getInt("key_multiplayer_matches_played", 0));
		DebugLog.logInfo(
				tag,
				"KEY_MULTIPLAYER_MATCHES_WON: "
						+ getInt("key_multiplayer_matches_won", 0));
		DebugLog.logInfo(
				tag,
				"KEY_MULTIPLAYER_MATCHES_PLAYED_WITH_FRIENDS: "
						+ getInt(
								"key_multiplayer_matches_played_with_friends",
								0));
		DebugLog.logInfo(
				tag,
				"KEY_MULTIPLAYER_MATCHES_WON_WITH_FRIENDS: "
						+ getInt("key_multiplayer_matches_won_with_friends",
								0));
		DebugLog.logInfo(
				tag,
				"KEY_MULTIPLAYER_MATCHES_SURRENDERED: "
						+ getInt("key_multiplayer_matches_surrendered", 0));
		DebugLog.logInfo(tag, "KEY_MULTIPLAYER_TOTAL_SCORES: "
				+ getLong("key_multiplayer_total_scores", 0));
	}

	private void putInt(String key, int value)
	{
		prefs.edit().putInt(key, value).commit();
	}

	private int getInt(String key, int defaultValue)
	{
		return prefs.getInt(key, defaultValue);
	}

	private long getLong(String key, long defaultValue)
	{
		return prefs.getLong(key, defaultValue);
	}

	private void putLong(String key, long value)
	{
		prefs.edit().putLong(key, value).commit();
	}

	/**
	 * The Boolean argument is unboxed for putBoolean, so a null value throws NullPointerException.
	 */
	private void putBoolean(String key, Boolean value)
	{
		prefs.edit().putBoolean(key, value).commit();
	}

	/**
	 * Reads from the default shared preferences rather than the private file; sound counts as on
	 * when the key was never set.
	 */
	public static boolean isSoundEnabled(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("key_sound", true);
	}

	public static boolean isSignOutRequested(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("key_sign_out", false);
	}

	/**
	 * Returns commit's result, true once the flag has been written to storage.
	 */
	public static boolean setSignOutRequested(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("key_sign_out", true).commit();
	}
	
	public static boolean clearSignOutRequested(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("key_sign_out", false).commit();
	}
}
