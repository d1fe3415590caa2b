// Stand-in for Games: the api and scope tokens and the in-memory game services.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.a.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public final class c {

    public static final Api b = new Api();
    public static final Scope c = new Scope();
    public static final Achievements g = new Achievements();
    public static final Leaderboards j = new Leaderboards();
    public static final Invitations k = new Invitations();
    public static final RealTimeMultiplayer m = new RealTimeMultiplayer();
    public static final Players o = new Players();

    // signs out: the client forgets its player
    public static void c(GoogleApiClient client) {
        client.disconnect();
    }
}
