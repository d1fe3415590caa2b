package com.veldenex.millionaire.ui;

import com.google.android.gms.common.api.ResultCallback;

class SubmitScoreCallback implements ResultCallback<com.google.android.gms.games.a.o>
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
    public void onResult( com.google.android.gms.games.a.o result )
    {
        if ( result != null )
        {
            if ( result.b().getStatusCode() == 0 )
            {
                long previuosScore = 0l;
                if ( result.c() != null )
                {
                    previuosScore = result.c().e();
                }
                com.google.android.gms.games.c.j.a( activity.getApiClient(),
                        leaderboardId, previuosScore + scoreDelta );
            }
        }
    }

    //@formatter:on

}
