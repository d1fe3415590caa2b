/*
 * Second step of BaseGamesActivity.submitScoreIncrement: it receives the player's current
 * leaderboard score and submits that score plus the stored delta to the same leaderboard.
 */
package com.veldenex.millionaire.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

class SubmitScoreCallback implements ResultCallback<Leaderboards.LoadPlayerScoreResult>
{

    //@formatter:off
    
    final BaseGamesActivity activity;
    final String leaderboardId;
    final long scoreDelta;
    
    SubmitScoreCallback( BaseGamesActivity a, String id, long score )
    {
        activity = a;
        leaderboardId = id;
        scoreDelta = score;
    }
    
    @Override
    public void onResult( Leaderboards.LoadPlayerScoreResult result )
    {
        if ( result != null )
        {
            // A null result or a non-zero status code submits nothing.
            if ( result.getStatus().getStatusCode() == 0 )
            {
                long previousScore = 0l;
                // With no score yet, the base stays 0; for example, a previous 1200 and a delta of
                // 300 submit 1500, and no previous score with a delta of 300 submits 300.
                if ( result.getScore() != null )
                {
                    previousScore = result.getScore().getRawScore();
                }
                Games.Leaderboards.submitScore( activity.getApiClient(),
                        leaderboardId, previousScore + scoreDelta );
            }
        }
    }

    //@formatter:on

}
