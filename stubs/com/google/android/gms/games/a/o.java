// Stand-in for Leaderboards.LoadPlayerScoreResult: b() the status, c() the player's score or null.
package com.google.android.gms.games.a;

import com.google.android.gms.common.api.Status;

public class o {

    private final Status status;
    private final LeaderboardScore score;

    public o(Status status, LeaderboardScore score) {
        this.status = status;
        this.score = score;
    }

    public Status b() {
        return status;
    }

    public LeaderboardScore c() {
        return score;
    }
}
