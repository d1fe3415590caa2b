// Stand-in for RealTimeMessage: a() the sender's participant id, b() the data.
package com.google.android.gms.games.multiplayer.realtime;

public class RealTimeMessage {

    private final String senderParticipantId;
    private final byte[] data;

    public RealTimeMessage(String senderParticipantId, byte[] data) {
        this.senderParticipantId = senderParticipantId;
        this.data = data;
    }

    public String a() {
        return senderParticipantId;
    }

    public byte[] b() {
        return data;
    }
}
