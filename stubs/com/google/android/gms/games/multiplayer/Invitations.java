// Stand-in for Games.Invitations: the inbox intent carries the player's pending invitations under
// "invitations"; the inbox answers with the chosen one under "invitation".
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

import java.util.ArrayList;

public class Invitations {

    public Intent getInvitationInboxIntent(GoogleApiClient client) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
        intent.putParcelableArrayListExtra("invitations",
                new ArrayList<Invitation>(RealTimeMultiplayer.pendingInvitations(client.getPlayer().getPlayerId())));
        return intent;
    }
}
