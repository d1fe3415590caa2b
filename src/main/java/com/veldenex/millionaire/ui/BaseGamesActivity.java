package com.veldenex.millionaire.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.veldenex.millionaire.App;
import com.veldenex.millionaire.common.DebugLog;

/**
 * The Class BaseGamesActivity.
 */
@SuppressLint ( "Registered" )
public abstract class BaseGamesActivity
        extends
            FragmentActivity
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Auto start sign in flow.
     */
    protected boolean autoStartSignIn = true;

    /**
     * While set, onStart does not connect automatically.
     */
    protected boolean signInInProgress = false;

    /** The api client. */
    private GoogleApiClient apiClient;
    
    /**
     * Sign out.
     */
    public void signOut()
    {
        DebugLog.logInfo( "HomeActivity", "signOut()" );
        // Games calls need a connected client, so signing out while disconnected does nothing.
        if ( !apiClient.isConnected() )
        {
            return;
        }
        // Sign out of Games first, then disconnect; the sign-out call needs the live connection.
        Games.signOut( apiClient );
        apiClient.disconnect();
    }

    
    /**
     * Submit score.
     *
     * @param leaderboardId the leaderboard id
     * @param score the score
     */
    public void submitScore( String leaderboardId, long score )
    {
        // While disconnected the score is dropped, not queued for later.
        if ( getApiClient().isConnected() )
        {
            Games.Leaderboards.submitScore( getApiClient(), leaderboardId, score );
        }
    }

    
    /**
     * Sets the auto start sign in.
     *
     * @param autoStart the auto start flag
     */
    public void setAutoStartSignIn( boolean autoStart )
    {
        autoStartSignIn = autoStart;
    }

    
    /**
     * Gets the api client.
     *
     * @return the api client
     */
    public GoogleApiClient getApiClient()
    {
        return apiClient;
    }
    
    /**
     * Submit score increment.
     * @param leaderboardId the leaderboard id
     * @param scoreDelta the score
     */
    public void submitScoreIncrement( final String leaderboardId, final long scoreDelta )
    {
        // The new total is submitted only from the callback, after the current score has loaded;
        // while disconnected nothing happens and the delta is not kept.
        if ( getApiClient().isConnected() )
        {
            // loads the player's current score (all-time span, social collection), then submits it plus the delta
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore( getApiClient(), leaderboardId, 2, 1 )
                    .setResultCallback( new SubmitScoreCallback( this, leaderboardId, scoreDelta ) );
        }
    }

    
    /**
     * Checks if is network available.
     *
     * @return true, if is network available
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; a network that exists but
        // is not yet connected also counts as unavailable.
        if ( info == null || !info.isConnected() )
        {
            return false;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream( AudioManager.STREAM_MUSIC );
        ( (App) getApplication() ).getTracker();

        // Built once per activity instance, but connected in onStart and disconnected in onStop,
        // so the connection follows the visible lifetime.
        apiClient = new GoogleApiClient.Builder( this )
                .addApi( Plus.API ).addScope( Plus.SCOPE_PLUS_LOGIN )
                .addScope( Games.SCOPE_GAMES ).addApi( Games.API )
                .addConnectionCallbacks( this )
                .addOnConnectionFailedListener( this ).build();
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onStart()
     */
    @Override
    protected void onStart()
    {
        DebugLog.logInfo( "HomeActivity", "onStart()" );
        super.onStart();
        DebugLog.logInfo( "HomeActivity", "onStart() mAutoStartSignInFlow: " + autoStartSignIn );
        // Connect only when automatic sign-in is on and no sign-in flow is already running.
        if ( autoStartSignIn && !signInInProgress )
        {
            apiClient.connect();
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onStop()
     */
    @Override
    protected void onStop()
    {
        DebugLog.logInfo( "HomeActivity", "onStop()" );
        super.onStop();
        // Pairs with the connect in onStart; an unconnected client is left alone.
        if ( apiClient.isConnected() )
        {
            apiClient.disconnect();
        }
    }

}
