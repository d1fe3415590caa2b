// Stand-in for RoomConfig: a member's listeners and how it comes to a room (invitation to accept,
// players to invite, auto-match criteria and variant).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class g {

    final n updateListener;
    b statusListener;
    m messageListener;
    String invitationId;
    final ArrayList<String> invitees = new ArrayList<String>();
    Bundle autoMatchCriteria;
    int variant = -1;

    g(n updateListener) {
        this.updateListener = updateListener;
    }

    public static i a(n updateListener) {
        return new i(updateListener);
    }

    // auto-match criteria
    public static Bundle a(int minPlayers, int maxPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }
}
