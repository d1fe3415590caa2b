/*
 * Shows the player's loaded leaderboard score on the multiplayer mode selection screen by
 * formatting it into the your_score_label string and writing it to the player_score text view.
 */
package com.veldenex.millionaire.ui;

import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;

class PlayerScoreCallback
        implements
        ResultCallback< Leaderboards.LoadPlayerScoreResult >
{

    final MultiplayerModeSelectionActivity activity;

    PlayerScoreCallback( MultiplayerModeSelectionActivity a )
    {
        activity = a;
    }

    @Override
    public void onResult( Leaderboards.LoadPlayerScoreResult result )
    {
        if ( result != null )
        {
            // A null result, a non-zero status or a missing score leaves the text view as it was.
            if ( result.getStatus().getStatusCode() == 0 && result.getScore() != null )
            {
                long playerScore = result.getScore().getRawScore();
                String text = String.format( activity.getString( R.string.your_score_label ), playerScore );
                ( (TextView) activity.findViewById( R.id.player_score ) ).setText( text );
            }
        }
    }

}
