// Stand-in for RoomStatusUpdateListener.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

public interface b {

    void a(Room room);

    void a(Room room, List<String> participantIds);

    void a(String participantId);

    void b(Room room);

    void b(Room room, List<String> participantIds);

    void b(String participantId);

    // connected to the room
    void c(Room room);

    void c(Room room, List<String> participantIds);

    // disconnected from the room
    void d(Room room);

    // peers left
    void d(Room room, List<String> participantIds);

    // peers connected
    void e(Room room, List<String> participantIds);

    // peers disconnected
    void f(Room room, List<String> participantIds);
}
