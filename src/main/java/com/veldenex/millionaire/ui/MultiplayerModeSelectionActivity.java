/*
 * Screen for choosing a multiplayer mode. It shows the signed-in player's avatar, name and
 * multiplayer leaderboard score once the Play Games client connects. It wires the quick game,
 * invite and third button to listener objects. The result of two request codes is forwarded to
 * MultiplayerActivity, and sign-in resolution uses request code 9001 as HomeActivity does.
 */
package com.veldenex.millionaire.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.veldenex.millionaire.common.ActivityNavigator;
import com.veldenex.millionaire.common.AppPreferences;
import com.veldenex.millionaire.common.DebugLog;

public class MultiplayerModeSelectionActivity
	extends BaseGamesActivity {
    private AppPreferences preferences;

    /**
     * Set from a string resource in onCreate. loadPlayerScore depends on it, and that only runs
     * from onConnected, after onCreate.
     */
    private String leaderboardId;

    @Override
    public void onConnected(Bundle connectionHint) {
	// onConnected fills the header: the avatar is loaded into new_logo only when the player has an
	// icon URI, and profile_image_empty is the placeholder. The name is set, and then the score
	// request is started.
	Player player = Games.Players.getCurrentPlayer(getApiClient());
	ImageManager imageManager = ImageManager.create(this);

	// display image
	if (player.getIconImageUri() != null) {
	    imageManager.loadImage((ImageView) this.findViewById(R.id.new_logo),
		    player.getIconImageUri(), R.drawable.profile_image_empty);
	}
	((TextView) findViewById(R.id.player_name)).setText(player.getDisplayName());
	// The score arrives asynchronously in PlayerScoreCallback, not as a return value here.
	loadPlayerScore();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
	DebugLog.logInfo("MultiplayerActivity",
		"onConnectionFailed:  " + result.toString());
	// While a resolution is already in progress, further failures are only logged. Otherwise the
	// return value of resolveConnectionFailure records whether a resolution is now running.
	if (signInInProgress) {
	    DebugLog.logInfo("MultiplayerActivity",
		    "onConnectionFailed() ignoring connection failure; already resolving.");
	} else {
	    // Try to resolve the problem
	    signInInProgress = BaseGameUtils.resolveConnectionFailure(this, getApiClient(),
		    result, 9001, getString(R.string.sign_in_failed));
	}
    }

    @Override
    public void onConnectionSuspended(int cause) {
	DebugLog.logInfo("MultiplayerActivity",
		"onConnectionSuspended");
	// Attempt to reconnect
	getApiClient().connect();
    }

    protected void loadPlayerScore() {
	// Disconnected clients skip the request entirely, so no callback is registered in that case.
	if (getApiClient().isConnected()) {
	    Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), leaderboardId,
		    2, 1).setResultCallback(new PlayerScoreCallback(this));
	}
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode,
	    Intent intent) {
	// Results for 10000 or 10001 with RESULT_OK open MultiplayerActivity with the returned
	// intent's extras. Those codes with any other response do nothing, as does any code other than
	// 9001.
	if (requestCode != 10000 && requestCode != 10001) {
	    if (requestCode == 9001) {
		DebugLog.logInfo("MultiplayerActivity",
			"onActivityResult with requestCode == RC_SIGN_IN, responseCode="
				+ responseCode + ", intent=" + intent);
		signInInProgress = false;
		if (responseCode == RESULT_OK) {
		    getApiClient().connect();
		} else {
		    BaseGameUtils.showActivityResultError(this, requestCode, responseCode,
			    R.string.sign_in_failed);
		}
	    }
	} else if (responseCode == RESULT_OK) {
	    // On RESULT_OK the extras of the returned intent are forwarded unchanged as the new
	    // activity's extras.
	    ActivityNavigator.startActivityWithExtras(this,
		    MultiplayerActivity.class, intent.getExtras());
	}
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_multiplayer_mode_selection);

	leaderboardId = getString(R.string.leaderboard_multiplayer);
	
	findViewById(R.id.quick_game_button).setOnClickListener(
		new QuickGameClickListener(this));
	findViewById(R.id.invite_friends_button).setOnClickListener(
		new InviteFriendsClickListener(this));
	// The view_invites_button is wired to ShowLeaderboardListener.
	findViewById(R.id.view_invites_button).setOnClickListener(
		new ShowLeaderboardListener(this));
	preferences = new AppPreferences(this);
	// Records a multiplayer stat under the tag string each time this screen is created.
	preferences.appendMultiplayerStats("MultiplayerActivity");
    }

}
