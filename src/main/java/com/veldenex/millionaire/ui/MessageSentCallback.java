/*
 * Watches delivery reports for reliable real-time messages and hands any report with a non-zero
 * status to the multiplayer screen as a network problem; successes are ignored.
 */
package com.veldenex.millionaire.ui;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

class MessageSentCallback implements RealTimeMultiplayer.ReliableMessageSentCallback
{
    //@formatter:off

    final MultiplayerActivity activity;

    MessageSentCallback(MultiplayerActivity a)
    {
        activity = a;
    }

    @Override
    public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId)
    {
        if (statusCode != 0)
        {
            activity.handleNetworkProblem();
        }
    }

    //@formatter:on
}
