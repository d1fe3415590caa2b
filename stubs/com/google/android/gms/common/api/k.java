// Stand-in for GoogleApiClient: connecting signs in the first "com.google" account of Android's
// AccountManager (player id = account name, display name = the part before '@'); callbacks come on
// the main looper.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

import java.util.List;

public class k {

    private final Context context;
    private final m callbacks;
    private final n failureListener;
    private Player player;

    k(Context context, m callbacks, n failureListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        });
    }

    private void connect() {
        if (player != null) {
            return;
        }
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            failureListener.a(new ConnectionResult(4));
            return;
        }
        player = new Player(accounts[0].name, accounts[0].name.split("@")[0]);
        Bundle hint = null;
        List<Invitation> invitations = RealTimeMultiplayer.pendingInvitations(player.getPlayerId());
        if (!invitations.isEmpty()) {
            hint = new Bundle();
            hint.putParcelable("invitation", invitations.get(0));
        }
        callbacks.a(hint);
    }

    public void c() {
        RealTimeMultiplayer.disconnect(this);
        player = null;
    }

    public boolean d() {
        return player != null;
    }

    // the signed-in player, null when not connected
    public Player getPlayer() {
        return player;
    }
}
