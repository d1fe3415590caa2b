// Stand-in for Games.RealTimeMultiplayer, the game's server: one in-memory room service shared by every
// client in the process. A room holds two players; answers and messages come on the main looper.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RealTimeMultiplayer {

    private static final Map<String, Room> rooms = new HashMap<String, Room>();
    // auto-match rooms waiting for their second player
    private static final ArrayList<Room> waiting = new ArrayList<Room>();
    // pending invitations by invited player id
    private static final Map<String, ArrayList<Invitation>> invitations = new HashMap<String, ArrayList<Invitation>>();
    private static int roomCount;
    private static int tokenCount;

    public static ArrayList<Invitation> pendingInvitations(String playerId) {
        if (!invitations.containsKey(playerId)) {
            invitations.put(playerId, new ArrayList<Invitation>());
        }
        return invitations.get(playerId);
    }

    // create: auto-match takes a waiting room of the same variant; a new room invites the invitees
    public void create(GoogleApiClient client, final RoomConfig config) {
        Room room = null;
        if (config.autoMatchCriteria != null) {
            for (Room open : waiting) {
                // Auto-matching here compares only the variant; the criteria's player counts and
                // exclusive bit mask are ignored, unlike the service.
                if (open.variant == config.variant) {
                    room = open;
                    break;
                }
            }
        }
        if (room != null) {
            waiting.remove(room);
        } else {
            room = new Room("room_" + (++roomCount), config.variant);
            rooms.put(room.roomId, room);
            if (config.autoMatchCriteria != null) {
                waiting.add(room);
            }
            for (String invitee : config.invitees) {
                pendingInvitations(invitee).add(new Invitation(room.roomId));
            }
        }
        final Room created = room;
        enter(room, client, config);
        post(new Runnable() {
            @Override
            public void run() {
                config.updateListener.onRoomCreated(0, created);
            }
        });
        connectIfFull(room);
    }

    // join by invitation (7002: the room is gone)
    public void join(GoogleApiClient client, final RoomConfig config) {
        removeInvitation(pendingInvitations(client.getPlayer().getPlayerId()), config.invitationId);
        final Room room = rooms.get(config.invitationId);
        if (room != null) {
            enter(room, client, config);
        }
        post(new Runnable() {
            @Override
            public void run() {
                config.updateListener.onJoinedRoom(room == null ? 7002 : 0, room);
            }
        });
        if (room != null) {
            connectIfFull(room);
        }
    }

    // leave: the leaver is answered, the others see it leave
    public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLeftRoom(0, roomId);
            }
        });
        Room room = rooms.get(roomId);
        leave(room, room.getParticipantId(client.getPlayer().getPlayerId()));
    }

    // a disconnected client leaves every room it entered, as leaving does, unanswered
    public static void disconnect(GoogleApiClient client) {
        for (Room room : new ArrayList<Room>(rooms.values())) {
            for (Map.Entry<String, GoogleApiClient> entered : room.clients.entrySet()) {
                if (entered.getValue() == client && room.members.containsKey(entered.getKey())) {
                    leave(room, entered.getKey());
                }
            }
        }
    }

    private static void leave(final Room room, final String participantId) {
        room.getParticipant(participantId).setStatus(4);
        room.members.remove(participantId);
        for (final RoomConfig other : room.members.values()) {
            post(new Runnable() {
                @Override
                public void run() {
                    other.statusListener.onPeerLeft(room, Collections.singletonList(participantId));
                }
            });
        }
        if (room.members.isEmpty()) {
            rooms.remove(room.roomId);
            waiting.remove(room);
            for (ArrayList<Invitation> pending : invitations.values()) {
                removeInvitation(pending, room.roomId);
            }
        }
    }

    // send reliable: returns the token; 7001 when the recipient is not in the room
    public int sendReliableMessage(GoogleApiClient client, final ReliableMessageSentCallback callback, byte[] data, String roomId, final String recipientId) {
        final int token = ++tokenCount;
        Room room = rooms.get(roomId);
        final RoomConfig recipient = room == null ? null : room.members.get(recipientId);
        if (recipient != null) {
            final RealTimeMessage message = new RealTimeMessage(room.getParticipantId(client.getPlayer().getPlayerId()), data);
            post(new Runnable() {
                @Override
                public void run() {
                    recipient.messageListener.onRealTimeMessageReceived(message);
                }
            });
        }
        if (callback != null) {
            final int status = recipient == null ? 7001 : 0;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onRealTimeMessageSent(status, token, recipientId);
                }
            });
        }
        // Unlike the service, which returns -1 when a message cannot be sent, this stub always
        // returns a fresh token.
        return token;
    }

    // waiting room screen
    public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
        // The room and minParticipantsToStart are ignored, so the intent carries neither, unlike
        // the real waiting room intent.
        return new Intent("com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM");
    }

    // select opponents screen
    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        // minPlayers and maxPlayers are ignored here, unlike the real select opponents intent.
        return new Intent("com.google.android.gms.games.SHOW_SELECT_OPPONENTS");
    }

    private static void enter(Room room, GoogleApiClient client, RoomConfig config) {
        Player player = client.getPlayer();
        String participantId = "p_" + (room.participants.size() + 1);
        room.participants.add(new Participant(participantId, player.getPlayerId(), player.getDisplayName()));
        room.members.put(participantId, config);
        room.clients.put(participantId, client);
    }

    // once both players are in, each member is connected
    private static void connectIfFull(final Room room) {
        // A room counts as full at two participants, whatever player counts were requested.
        if (room.participants.size() < 2) {
            return;
        }
        for (final RoomConfig member : room.members.values()) {
            post(new Runnable() {
                @Override
                public void run() {
                    member.statusListener.onConnectedToRoom(room);
                    member.updateListener.onRoomConnected(0, room);
                }
            });
        }
    }

    private static void removeInvitation(ArrayList<Invitation> pending, String invitationId) {
        Iterator<Invitation> it = pending.iterator();
        while (it.hasNext()) {
            if (it.next().getInvitationId().equals(invitationId)) {
                it.remove();
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // Stand-in for RealTimeMultiplayer.ReliableMessageSentCallback.
    public interface ReliableMessageSentCallback {

        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }
}
