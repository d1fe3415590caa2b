// Stand-in for Participant: a player in a room; k() its id in the room, f() its name, s_() its status
// (2 joined, 4 left).
package com.google.android.gms.games.multiplayer;

public class Participant {

    private final String participantId;
    private final String playerId;
    private final String displayName;
    private int status = 2;

    public Participant(String participantId, String playerId, String displayName) {
        this.participantId = participantId;
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String k() {
        return participantId;
    }

    public String f() {
        return displayName;
    }

    public int s_() {
        return status;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
