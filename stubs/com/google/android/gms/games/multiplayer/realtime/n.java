// Stand-in for RoomUpdateListener.
package com.google.android.gms.games.multiplayer.realtime;

public interface n {

    // room created
    void a(int statusCode, Room room);

    // room joined
    void b(int statusCode, Room room);

    // room connected: every player is in
    void c(int statusCode, Room room);

    // room left
    void a(int statusCode, String roomId);
}
