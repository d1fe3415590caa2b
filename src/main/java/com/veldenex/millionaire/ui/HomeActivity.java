/*
 * Runs the home menu: it wires the menu buttons to this activity as their click listener, manages
 * Play Games sign-in through the client that getApiClient() returns, and reorders the menu buttons
 * depending on whether the player is connected. Clicks that need a connection call connect() and
 * store a ClickAction in pendingAction, which onConnected later performs and clears. Sign-out can
 * be requested through an intent extra. If the client is not yet connected, the sign-out waits in
 * signOutRequested until onConnected. A persisted sign-out flag in AppPreferences keeps onCreate
 * from auto-starting sign-in on later launches. onResume also decides when to open the rate-app
 * screen.
 */
package com.veldenex.millionaire.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.veldenex.millionaire.App;
import com.veldenex.millionaire.common.ActivityNavigator;
import com.veldenex.millionaire.common.AppPreferences;
import com.veldenex.millionaire.common.DebugLog;
import com.veldenex.millionaire.game.InterstitialManager;
import com.veldenex.millionaire.ui.widget.StartupDialog;
import com.veldenex.millionaire.ui.widget.buttons.AutoScaleButton;

@SuppressLint("Registered")
public class HomeActivity extends BaseGamesActivity
implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * onCreate gives every id in this array the activity as its click listener, so a button that
     * onClick should handle must also be listed here.
     */
    final int[] buttonIds = {R.id.single_player_button, R.id.quick_game_button, R.id.leaderboard_button, R.id.achievements_button, R.id.button_sign_in, R.id.settings_icon};

    /**
     * Holds the action a Play Games button asked for while the client was disconnected.
     * onConnected performs and clears it. A failed or cancelled sign-in also clears it, so nothing
     * runs on a later connect.
     */
    protected ClickAction pendingAction;

    private InterstitialManager soundPlayer;

    private AppPreferences preferences;

    /**
     * Set only by onResume when a sign-out extra arrives before the client is connected.
     * onConnected then signs out instead of continuing and resets this flag.
     */
    private boolean signOutRequested = false;

    /**
     * Stays false when the availability check in onCreate returns anything but 0. In that case
     * auto sign-in is turned off and the sign-in button is shown.
     */
    private boolean playServicesAvailable = false;

    private Tracker analyticsTracker;

    /**
     * Stacks three buttons by RelativeLayout BELOW rules: the second argument goes under the
     * sign-in button, the first argument under the second, and the leaderboard button under the
     * first. addRule replaces any earlier BELOW rule on the same params, so calling it again with
     * the arguments swapped reorders the buttons.
     */
    protected void alignButtons(int topButtonId, int bottomButtonId) {
        final AutoScaleButton topButton = (AutoScaleButton) findViewById(topButtonId);
        final AutoScaleButton bottomButton = (AutoScaleButton) findViewById(bottomButtonId);
        final AutoScaleButton leaderboardButton = (AutoScaleButton) findViewById(R.id.leaderboard_button);

        final RelativeLayout.LayoutParams topButtonParams = (RelativeLayout.LayoutParams) topButton.getLayoutParams();
        final RelativeLayout.LayoutParams bottomButtonParams = (RelativeLayout.LayoutParams) bottomButton.getLayoutParams();
        final RelativeLayout.LayoutParams leaderboardButtonParams = (RelativeLayout.LayoutParams) leaderboardButton.getLayoutParams();

        bottomButtonParams.addRule(RelativeLayout.BELOW, R.id.button_sign_in);
        topButtonParams.addRule(RelativeLayout.BELOW, bottomButtonId);
        leaderboardButtonParams.addRule(RelativeLayout.BELOW, topButtonId);

        // The params are mutated in place. Setting them again makes the views request a new
        // layout, so the new order is shown.
        topButton.setLayoutParams(topButtonParams);
        bottomButton.setLayoutParams(bottomButtonParams);
        leaderboardButton.setLayoutParams(leaderboardButtonParams);
    }

    /**
     * Puts the single-player button directly under the sign-in button, with quick game and then
     * leaderboard below it. This order is used whenever the player is signed out.
     */
    public void arrangeForQuickGame() {
        alignButtons(R.id.quick_game_button, R.id.single_player_button);
    }

    /**
     * The signed-in order, with quick game directly under the sign-in row and single player below
     * it.
     */
    public void arrangeForSinglePlayer() {
        alignButtons(R.id.single_player_button, R.id.quick_game_button);
    }

    public void showSignedInButtons() {
        findViewById(R.id.button_sign_in).setVisibility(View.GONE);
        findViewById(R.id.achievements_button).setVisibility(View.VISIBLE);
    }

    public void showSignInButton() {
        findViewById(R.id.button_sign_in).setVisibility(View.VISIBLE);
        findViewById(R.id.achievements_button).setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // 9001 is the request code passed to resolveConnectionFailure, which the log text calls
        // RC_SIGN_IN. Other request codes, such as 0 from the achievements and leaderboard
        // screens, fall through and do nothing.
        if (requestCode == 9001) {
            DebugLog.logInfo("HomeActivity", "onActivityResult with requestCode == RC_SIGN_IN, responseCode=" + responseCode + ", intent=" + intent);
            this.signInInProgress = false;
            // A successful resolution only clears the blocker. connect() must run again, and the
            // UI update happens later in onConnected.
            if (responseCode == RESULT_OK) {
                getApiClient().connect();
                return;
            }
            arrangeForQuickGame();
            showSignInButton();
            this.pendingAction = null;
            // A user cancel is silent. Any other failed response shows the sign_in_failed error.
            if (responseCode != RESULT_CANCELED) {
                BaseGameUtils.showActivityResultError(this, requestCode, responseCode, R.string.sign_in_failed);
            }
            // Persisting the sign-out flag makes onCreate skip auto sign-in on the next launch,
            // until onConnected clears it.
            setAutoStartSignIn(false);
            AppPreferences.setSignOutRequested(this);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Every click, including ids that reach the default branch, plays the sound before
        // dispatch.
        this.soundPlayer.playPods();
        switch (view.getId()) {
            case R.id.single_player_button:
                intent = new Intent(this, NewGameActivity.class);
                // Passes the current connection state, and NewGameActivity uses it to decide auto
                // sign-in. The extra key spelling must match the one that activity reads.
                intent.putExtra("com.veldenex.millionaire.extra.EXTRA_IS_SINGED_IN", getApiClient().isConnected());
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_back);
                return;
            case R.id.achievements_button:
                this.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Home Activity").setAction("Play Games | Achievements Clicked").setLabel("").build());
                if (getApiClient().isConnected()) {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 0);
                    return;
                } else {
                    // When not connected, the click only starts a connection and queues
                    // OpenAchievementsListener, so the screen opens from onConnected once sign-in
                    // succeeds.
                    getApiClient().connect();
                    this.pendingAction = new OpenAchievementsListener(this);
                    return;
                }
            case R.id.button_sign_in:
                getApiClient().connect();
                return;
            case R.id.leaderboard_button:
                this.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Home Activity").setAction("Play Games | Leaderboards Clicked").setLabel("").build());
                if (getApiClient().isConnected()) {
                    startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 0);
                    return;
                } else {
                    getApiClient().connect();
                    this.pendingAction = new OpenLeaderboardsListener(this);
                    return;
                }
            case R.id.quick_game_button:
                if (getApiClient().isConnected()) {
                    ActivityNavigator.startActivity(this, MultiplayerModeSelectionActivity.class);
                    return;
                } else {
                    getApiClient().connect();
                    this.pendingAction = new OpenMultiplayerListener(this);
                    return;
                }
            case R.id.settings_icon:
                intent = new Intent(this, SettingsActivity.class);
                intent.putExtra("com.veldenex.millionaire.extra.EXTRA_IS_SINGED_IN", getApiClient().isConnected());
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // 0 means Google Play services are available
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == 0) {
            this.playServicesAvailable = true;
        } else {
            // Without Play Services the menu switches to the signed-out layout immediately.
            arrangeForQuickGame();
            showSignInButton();
        }

        // The tracker must be fetched before the screen-view hit below. Custom dimension 1 carries
        // "Yes" or "No" for Play Services availability.
        this.analyticsTracker = ((App) getApplication()).getTracker();

        this.analyticsTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, this.playServicesAvailable ? "Yes" : "No").build());

        // With readAgain set to false, the XML defaults are written only if they have never been
        // applied, so values the user has already set are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        this.soundPlayer = new InterstitialManager(this);

        // Either a stored sign-out request or missing Play Services turns off auto sign-in for
        // this activity instance and shows the signed-out layout.
        if (AppPreferences.isSignOutRequested(this) || !this.playServicesAvailable) {
            setAutoStartSignIn(false);
            arrangeForQuickGame();
            showSignInButton();
        }
        DebugLog.logInfo("HomeActivity", "KEY_IS_SIGNED_OUT: " + AppPreferences.isSignOutRequested(this));
        this.preferences = new AppPreferences(this);
        // The startup dialog (dialog id 1, built in onCreateDialog) is shown only once per
        // install, because the flag is saved right after showing it.
        if (!this.preferences.isHelloShowed()) {
            showDialog(1);
            this.preferences.setHelloShowed(true);
        }
        for (int id : this.buttonIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 1 is the only id this activity builds itself. Any other id goes to the default
        // Activity handling.
        if (id == 1) {
            return new StartupDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume see the sign-in or sign-out
        // extras of the new intent rather than the launch intent.
        setIntent(intent);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        DebugLog.logInfo("HomeActivity", "onConnected");
        DebugLog.logInfo("HomeActivity", "onConnected bundle: " + connectionHint);
        // A successful connection restores auto sign-in, switches to the signed-in layout, and
        // clears the persisted sign-out flag before any of the branches below run.
        setAutoStartSignIn(true);
        arrangeForSinglePlayer();
        showSignedInButtons();
        AppPreferences.clearSignOutRequested(this);

        // The branches are exclusive in this order. A non-null connection hint opens
        // MultiplayerActivity with it. Otherwise a deferred sign-out is carried out. Only when
        // neither applies does the queued click action run.
        if (connectionHint != null) {
            ActivityNavigator.startActivityWithExtras(this, MultiplayerActivity.class, connectionHint);
        } else if (this.signOutRequested) {
            signOut();
            arrangeForQuickGame();
            showSignInButton();
            this.signOutRequested = false;
            setAutoStartSignIn(false);
            AppPreferences.setSignOutRequested(this);
        } else if (this.pendingAction != null) {
            this.pendingAction.perform();
            this.pendingAction = null;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        DebugLog.logInfo("HomeActivity", "onConnectionFailed:  " + result.toString());
        // While a resolution is already in progress, further failures are only logged, so a second
        // resolution screen is not started.
        if (this.signInInProgress) {
            DebugLog.logInfo("HomeActivity", "onConnectionFailed() ignoring connection failure; already resolving.");
        } else {
            this.signInInProgress = BaseGameUtils.resolveConnectionFailure(this, getApiClient(), result, 9001, getString(R.string.sign_in_failed));
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        DebugLog.logInfo("HomeActivity", "onConnectionSuspended");
        // A suspended connection immediately calls connect() again. The result comes back through
        // onConnected or onConnectionFailed.
        getApiClient().connect();
    }

    @Override
    public void onResume() {
        DebugLog.logInfo("HomeActivity", "onResume()");
        super.onResume();
        if (getApiClient().isConnected()) {
            findViewById(R.id.button_sign_in).setVisibility(View.GONE);
        }
        // The first rate prompt appears once at least 5 games have been played and no prompt has
        // been recorded, unless rate was already clicked.
        if (this.preferences.getGamesPlayed() >= 5 && this.preferences.getLastGamesRateShown() == 0 && !this.preferences.isRateClicked()) {
            ActivityNavigator.startActivity(this, RateAppActivity.class);
            this.preferences.saveLastGamesRateShown();
        } else if (this.preferences.getGamesPlayed() - this.preferences.getLastGamesRateShown() >= 10 && !this.preferences.isRateClicked()) {
            ActivityNavigator.startActivity(this, RateAppActivity.class);
            this.preferences.saveLastGamesRateShown();
        }

        // Each extra is removed after it is handled, so later resumes with the same intent do not
        // repeat the sign-in or sign-out.
        if (getIntent().hasExtra("com.veldenex.millionaire.extra.EXTRA_SING_IN")) {
            getApiClient().connect();
            getIntent().removeExtra("com.veldenex.millionaire.extra.EXTRA_SING_IN");
        } else if (getIntent().hasExtra("com.veldenex.millionaire.extra.EXTRA_SING_OUT")) {
            if (getApiClient().isConnected()) {
                signOut();
                showSignInButton();
                setAutoStartSignIn(false);
                AppPreferences.setSignOutRequested(this);
            } else {
                // Sign-out cannot run yet, so it is deferred to onConnected.
                this.signOutRequested = true;
            }
            getIntent().removeExtra("com.veldenex.millionaire.extra.EXTRA_SING_OUT");
        }
    }
}
