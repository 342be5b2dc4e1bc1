// Stand-in for the host's Pixelmon EVs, not the host itself: six values, all 0 at first.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class EVStore {
    final int[] evs = new int[6];

    public void setStat(BattleStatsType stat, int value) {
        evs[stat.ordinal()] = value;
    }

    public int getStat(BattleStatsType stat) {
        return evs[stat.ordinal()];
    }
}
