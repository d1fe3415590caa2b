// Stand-in for Room: getRoomId() its id, getParticipants() the participants, getParticipantIds() their ids,
// getParticipantId(playerId) a player's participant id, getParticipant(participantId) a participant.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Room {

    final String roomId;
    final int variant;
    final ArrayList<Participant> participants = new ArrayList<Participant>();
    // the configs of the members still in the room, by participant id
    final Map<String, RoomConfig> members = new HashMap<String, RoomConfig>();
    // the client each participant entered with
    final Map<String, GoogleApiClient> clients = new HashMap<String, GoogleApiClient>();

    Room(String roomId, int variant) {
        this.roomId = roomId;
        this.variant = variant;
    }

    public String getRoomId() {
        return roomId;
    }

    public ArrayList<Participant> getParticipants() {
        return new ArrayList<Participant>(participants);
    }

    public ArrayList<String> getParticipantIds() {
        ArrayList<String> ids = new ArrayList<String>();
        for (Participant p : participants) {
            ids.add(p.getParticipantId());
        }
        return ids;
    }

    public String getParticipantId(String playerId) {
        for (Participant p : participants) {
            if (p.getPlayerId().equals(playerId)) {
                return p.getParticipantId();
            }
        }
        return null;
    }

    public Participant getParticipant(String participantId) {
        for (Participant p : participants) {
            if (p.getParticipantId().equals(participantId)) {
                return p;
            }
        }
        // Null here for an unknown id; the library throws IllegalStateException.
        return null;
    }
}
