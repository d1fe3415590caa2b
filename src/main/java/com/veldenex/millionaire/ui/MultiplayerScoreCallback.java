package com.veldenex.millionaire.ui;

class MultiplayerScoreCallback implements com.google.android.gms.common.api.s<com.google.android.gms.games.a.o>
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
    public void a( com.google.android.gms.games.a.o result )
    {
        if ( result != null )
        {
            if ( result.b().f() == 0 )
            {
                if ( result.c() != null )
                {
                    activity.baseScore = result.c().e();
                }
                activity.skillLevel = activity.scoreToSkillLevel( activity.baseScore );
                callback.onAction();
            }
        }
    }
    //@formatter:on
    
}
