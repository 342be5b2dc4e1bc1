// Stand-in for the host's Pixelmon effort values, not the host itself: 0 for each stat at first.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class EVStore {
    private final int[] values = new int[BattleStatsType.values().length];

    public int getStat(BattleStatsType type) {
        return values[type.ordinal()];
    }

    public void setStat(BattleStatsType type, int value) {
        values[type.ordinal()] = value;
    }
}
