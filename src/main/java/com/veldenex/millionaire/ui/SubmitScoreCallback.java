package com.veldenex.millionaire.ui;

class SubmitScoreCallback implements com.google.android.gms.common.api.s<com.google.android.gms.games.a.o>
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
    public void a( com.google.android.gms.games.a.o result )
    {
        if ( result != null )
        {
            if ( result.b().f() == 0 )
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
