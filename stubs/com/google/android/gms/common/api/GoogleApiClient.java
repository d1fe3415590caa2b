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

public class GoogleApiClient {

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failureListener;
    private Player player;

    GoogleApiClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connectNow();
            }
        });
    }

    private void connectNow() {
        if (player != null) {
            return;
        }
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            // Without an account this stub always reports code 4, sign-in required, and the result
            // has no resolution to start.
            failureListener.onConnectionFailed(new ConnectionResult(4));
            return;
        }
        player = new Player(accounts[0].name, accounts[0].name.split("@")[0]);
        Bundle hint = null;
        List<Invitation> invitations = RealTimeMultiplayer.pendingInvitations(player.getPlayerId());
        if (!invitations.isEmpty()) {
            hint = new Bundle();
            hint.putParcelable("invitation", invitations.get(0));
        }
        callbacks.onConnected(hint);
    }

    public void disconnect() {
        RealTimeMultiplayer.disconnect(this);
        player = null;
    }

    public boolean isConnected() {
        return player != null;
    }

    // the signed-in player, null when not connected
    public Player getPlayer() {
        return player;
    }

    // Stand-in for GoogleApiClient.Builder.
    public static class Builder {

        private final Context context;
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failureListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The Api is ignored in this stub; the real builder records each added API for the client.
         */
        public Builder addApi(Api api) {
            return this;
        }

        /**
         * The scope is ignored in this stub; the real builder requests it at sign-in.
         */
        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener failureListener) {
            this.failureListener = failureListener;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks, failureListener);
        }
    }

    // Stand-in for GoogleApiClient.ConnectionCallbacks.
    public interface ConnectionCallbacks {

        // connected; the hint is null, or carries "invitation" when the player has a pending invitation
        void onConnected(Bundle connectionHint);

        // connection suspended
        void onConnectionSuspended(int cause);
    }

    // Stand-in for GoogleApiClient.OnConnectionFailedListener.
    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
