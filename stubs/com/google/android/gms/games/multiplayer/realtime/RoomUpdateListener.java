// Stand-in for RoomUpdateListener.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {

    // room created
    void onRoomCreated(int statusCode, Room room);

    // room joined
    void onJoinedRoom(int statusCode, Room room);

    // room connected: every player is in
    void onRoomConnected(int statusCode, Room room);

    // room left
    void onLeftRoom(int statusCode, String roomId);
}
