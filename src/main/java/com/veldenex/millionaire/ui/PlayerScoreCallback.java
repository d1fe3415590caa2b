package com.veldenex.millionaire.ui;

import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

class PlayerScoreCallback
        implements
        com.google.android.gms.common.api.s< com.google.android.gms.games.a.o >
{

    final MultiplayerModeSelectionActivity activity;

    PlayerScoreCallback( MultiplayerModeSelectionActivity a )
    {
        activity = a;
    }

    @Override
    public void a( com.google.android.gms.games.a.o result )
    {
        if ( result != null )
        {
            if ( result.b().f() == 0 && result.c() != null )
            {
                long pScore = result.c().e();
                String text = String.format( activity.getString( R.string.your_score_label ), pScore );
                ( (TextView) activity.findViewById( R.id.player_score ) ).setText( text );
            }
        }
    }

}
