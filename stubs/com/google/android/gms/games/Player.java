// Stand-in for Player: getDisplayName() the display name, getIconImageUri() the icon Uri (accounts carry no picture, so null).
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

    public String getDisplayName() {
        return displayName;
    }

    public Uri getIconImageUri() {
        // Always null here, even where the library gives an icon.
        return null;
    }
}
