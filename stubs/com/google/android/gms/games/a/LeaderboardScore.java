// Stand-in for LeaderboardScore: e() the raw score.
package com.google.android.gms.games.a;

public class LeaderboardScore {

    private final long rawScore;

    public LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    public long e() {
        return rawScore;
    }
}
