// Stand-in for RoomStatusUpdateListener.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

public interface RoomStatusUpdateListener {

    void onRoomConnecting(Room room);

    void onPeerInvitedToRoom(Room room, List<String> participantIds);

    void onP2PConnected(String participantId);

    void onRoomAutoMatching(Room room);

    void onPeerDeclined(Room room, List<String> participantIds);

    void onP2PDisconnected(String participantId);

    // connected to the room
    void onConnectedToRoom(Room room);

    void onPeerJoined(Room room, List<String> participantIds);

    // disconnected from the room
    void onDisconnectedFromRoom(Room room);

    // peers left
    void onPeerLeft(Room room, List<String> participantIds);

    // peers connected
    void onPeersConnected(Room room, List<String> participantIds);

    // peers disconnected
    void onPeersDisconnected(Room room, List<String> participantIds);
}
