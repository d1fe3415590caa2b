// Stand-in for Games.Leaderboards: each player's best score per leaderboard, kept in memory.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

    // by player id, then leaderboard id
    private static final Map<String, Map<String, Long>> scores = new HashMap<String, Map<String, Long>>();

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    // submit
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Map<String, Long> playerScores = scoresOf(client);
        Long best = playerScores.get(leaderboardId);
        // Higher always wins here; the library follows each leaderboard's score order.
        if (best == null || score > best) {
            playerScores.put(leaderboardId, score);
        }
    }

    // loads the current player's score (one score a player: span and collection make no difference)
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int collection) {
        Long score = scoresOf(client).get(leaderboardId);
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult(new Status(0), score == null ? null : new LeaderboardScore(score)));
    }

    private static Map<String, Long> scoresOf(GoogleApiClient client) {
        String playerId = client.getPlayer().getPlayerId();
        if (!scores.containsKey(playerId)) {
            scores.put(playerId, new HashMap<String, Long>());
        }
        return scores.get(playerId);
    }

    // Stand-in for Leaderboards.LoadPlayerScoreResult: getStatus() the status, getScore() the player's score or null.
    public static class LoadPlayerScoreResult {

        private final Status status;
        private final LeaderboardScore score;

        public LoadPlayerScoreResult(Status status, LeaderboardScore score) {
            this.status = status;
            this.score = score;
        }

        public Status getStatus() {
            return status;
        }

        public LeaderboardScore getScore() {
            return score;
        }
    }
}
