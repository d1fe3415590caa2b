// Stand-in for Games.Achievements: unlocked achievements and steps kept in memory per player.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Achievements {

    // by player id
    private static final Map<String, Set<String>> unlocked = new HashMap<String, Set<String>>();
    private static final Map<String, Map<String, Integer>> steps = new HashMap<String, Map<String, Integer>>();

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    // unlock
    public void unlock(GoogleApiClient client, String achievementId) {
        String playerId = client.getPlayer().getPlayerId();
        if (!unlocked.containsKey(playerId)) {
            unlocked.put(playerId, new HashSet<String>());
        }
        unlocked.get(playerId).add(achievementId);
    }

    // increment
    public void increment(GoogleApiClient client, String achievementId, int numSteps) {
        String playerId = client.getPlayer().getPlayerId();
        if (!steps.containsKey(playerId)) {
            steps.put(playerId, new HashMap<String, Integer>());
        }
        Integer done = steps.get(playerId).get(achievementId);
        // Steps only add up; unlike Play Games, reaching an achievement's total steps never
        // unlocks it here.
        steps.get(playerId).put(achievementId, (done == null ? 0 : done) + numSteps);
    }
}
