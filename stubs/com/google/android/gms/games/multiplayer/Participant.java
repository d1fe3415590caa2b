// Stand-in for Participant: a player in a room; getParticipantId() its id in the room, getDisplayName() its name,
// getStatus() its status (2 joined, 4 left).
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

    public String getParticipantId() {
        return participantId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getStatus() {
        return status;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * No library counterpart; leaving marks participants with it.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
