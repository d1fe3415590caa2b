// Stand-in for Games.Players: the signed-in player of a client.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {

    public String getCurrentPlayerId(GoogleApiClient client) {
        return client.getPlayer().getPlayerId();
    }

    public Player getCurrentPlayer(GoogleApiClient client) {
        return client.getPlayer();
    }
}
