// Stand-in for RoomConfig.Builder.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.List;

public class i {

    private final g config;

    i(n updateListener) {
        config = new g(updateListener);
    }

    public i a(b statusListener) {
        config.statusListener = statusListener;
        return this;
    }

    public i a(m messageListener) {
        config.messageListener = messageListener;
        return this;
    }

    // the invitation to accept
    public i a(String invitationId) {
        config.invitationId = invitationId;
        return this;
    }

    // the player ids to invite
    public i a(List<String> invitees) {
        config.invitees.addAll(invitees);
        return this;
    }

    public i a(Bundle autoMatchCriteria) {
        config.autoMatchCriteria = autoMatchCriteria;
        return this;
    }

    public i a(int variant) {
        config.variant = variant;
        return this;
    }

    public g a() {
        return config;
    }
}
