// Stand-in for RealTimeMessageReceivedListener.
package com.google.android.gms.games.multiplayer.realtime;

public interface m {

    void a(RealTimeMessage message);
}
