package com.veldenex.millionaire.ui;

class MessageSentCallback implements com.google.android.gms.games.multiplayer.realtime.d
{
    //@formatter:off

    final MultiplayerActivity activity;

    MessageSentCallback(MultiplayerActivity a)
    {
        activity = a;
    }

    @Override
    public void a(int statusCode, int tokenId, String recipientId)
    {
        if (statusCode != 0)
        {
            activity.handleNetworkProblem();
        }
    }

    //@formatter:on
}
