// Stand-in for the host's Pixelmon individual values, not the host itself: 0 to 31 a stat.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.concurrent.ThreadLocalRandom;

public class IVStore {
    private final int[] values = new int[BattleStatsType.values().length];

    public static IVStore createRandomNewIVs() {
        IVStore ivs = new IVStore();
        for (BattleStatsType type : BattleStatsType.values()) {
            ivs.setStat(type, ThreadLocalRandom.current().nextInt(32));
        }
        return ivs;
    }

    public int getStat(BattleStatsType type) {
        return values[type.ordinal()];
    }

    public void setStat(BattleStatsType type, int value) {
        values[type.ordinal()] = value;
    }
}
