package com.veldenex.millionaire.ui;

import com.google.android.gms.common.api.ResultCallback;

class MultiplayerScoreCallback implements ResultCallback<com.google.android.gms.games.a.o>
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
    public void onResult( com.google.android.gms.games.a.o result )
    {
        if ( result != null )
        {
            if ( result.b().getStatusCode() == 0 )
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
