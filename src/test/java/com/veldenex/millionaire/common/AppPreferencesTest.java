package com.veldenex.millionaire.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

	@Test
	public void migrationCopiesLegacyMoneyAndStoresTheVersion() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences stored = app.getSharedPreferences("preferences", 0);

		// fresh install: the version is stored and the hello screen counts as shown
		stored.edit().putString("key_money", "1500").commit();
		// Migration runs in the constructor, so building the object is the step under test.
		AppPreferences preferences = new AppPreferences(app);
		assertEquals(1, preferences.getAppVersionCode());
		assertTrue(preferences.isHelloShowed());
		assertEquals(1500, stored.getInt("key_money_int", 0));

		// the copied money is kept
		stored.edit().putString("key_money", "7").commit();
		// A second run finds the int key already set and does not copy the legacy "7" over it.
		new AppPreferences(app);
		assertEquals(1500, stored.getInt("key_money_int", 0));

		// update: the new version is stored and the hello flag is left unset
		stored.edit().clear().putInt("key_app_version_code", 1).commit();
		// An installed version of 2 against the stored 1 makes this look like an update, not a
		// fresh install.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		preferences = new AppPreferences(app);
		assertEquals(2, preferences.getAppVersionCode());
		assertFalse(preferences.isHelloShowed());
	}
}
