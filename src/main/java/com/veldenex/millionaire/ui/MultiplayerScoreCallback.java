/*
 * Takes the player's loaded leaderboard score, copies it into the activity's baseScore, recomputes
 * skillLevel from it and then runs the stored MultiplayerCallback; when no score exists, the
 * earlier baseScore is used.
 */
package com.veldenex.millionaire.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;

class MultiplayerScoreCallback implements ResultCallback<Leaderboards.LoadPlayerScoreResult>
{
    //@formatter:off
    
    final MultiplayerActivity activity;
    final MultiplayerCallback callback;
    
    MultiplayerScoreCallback( MultiplayerActivity a, MultiplayerCallback c )
    {
        activity = a;
        callback = c;
    }
    
    @Override
    public void onResult( Leaderboards.LoadPlayerScoreResult result )
    {
        if ( result != null )
        {
            // A null result or a non-zero status code stops here, so the callback never runs.
            if ( result.getStatus().getStatusCode() == 0 )
            {
                if ( result.getScore() != null )
                {
                    activity.baseScore = result.getScore().getRawScore();
                }
                activity.skillLevel = activity.scoreToSkillLevel( activity.baseScore );
                callback.onAction();
            }
        }
    }
    //@formatter:on
    
}
