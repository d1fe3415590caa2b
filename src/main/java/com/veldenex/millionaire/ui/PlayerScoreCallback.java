package com.veldenex.millionaire.ui;

import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.common.api.ResultCallback;

class PlayerScoreCallback
        implements
        ResultCallback< com.google.android.gms.games.a.o >
{

    final MultiplayerModeSelectionActivity activity;

    PlayerScoreCallback( MultiplayerModeSelectionActivity a )
    {
        activity = a;
    }

    @Override
    public void onResult( com.google.android.gms.games.a.o result )
    {
        if ( result != null )
        {
            if ( result.b().getStatusCode() == 0 && result.c() != null )
            {
                long pScore = result.c().e();
                String text = String.format( activity.getString( R.string.your_score_label ), pScore );
                ( (TextView) activity.findViewById( R.id.player_score ) ).setText( text );
            }
        }
    }

}
