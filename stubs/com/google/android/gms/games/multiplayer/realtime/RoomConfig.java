// Stand-in for RoomConfig: a member's listeners and how it comes to a room (invitation to accept,
// players to invite, auto-match criteria and variant).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RoomConfig {

    final RoomUpdateListener updateListener;
    RoomStatusUpdateListener statusListener;
    RealTimeMessageReceivedListener messageListener;
    String invitationId;
    final ArrayList<String> invitees = new ArrayList<String>();
    Bundle autoMatchCriteria;
    int variant = -1;

    RoomConfig(RoomUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public static Builder builder(RoomUpdateListener updateListener) {
        return new Builder(updateListener);
    }

    // auto-match criteria
    public static Bundle createAutoMatchCriteria(int minPlayers, int maxPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    // Stand-in for RoomConfig.Builder.
    public static class Builder {

        private final RoomConfig config;

        Builder(RoomUpdateListener updateListener) {
            config = new RoomConfig(updateListener);
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener statusListener) {
            config.statusListener = statusListener;
            return this;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener messageListener) {
            config.messageListener = messageListener;
            return this;
        }

        // the invitation to accept
        public Builder setInvitationIdToAccept(String invitationId) {
            config.invitationId = invitationId;
            return this;
        }

        // the player ids to invite
        public Builder addPlayersToInvite(List<String> invitees) {
            config.invitees.addAll(invitees);
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle autoMatchCriteria) {
            config.autoMatchCriteria = autoMatchCriteria;
            return this;
        }

        public Builder setVariant(int variant) {
            // No range check; the real builder rejects variants other than -1 or positive ones.
            config.variant = variant;
            return this;
        }

        public RoomConfig build() {
            // Returns the same object each time, so later setter calls change configs already
            // built; the real builder makes a new one.
            return config;
        }
    }
}
