// Stand-in for Games.Players: the signed-in player of a client.
package com.google.android.gms.games;

import com.google.android.gms.common.api.k;

public class Players {

    public String a(k client) {
        return client.getPlayer().getPlayerId();
    }

    public Player b(k client) {
        return client.getPlayer();
    }
}
