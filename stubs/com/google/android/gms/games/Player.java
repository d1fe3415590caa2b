// Stand-in for Player: c() the display name, f() the icon Uri (accounts carry no picture, so null).
package com.google.android.gms.games;

import android.net.Uri;

public class Player {

    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String c() {
        return displayName;
    }

    public Uri f() {
        return null;
    }
}
