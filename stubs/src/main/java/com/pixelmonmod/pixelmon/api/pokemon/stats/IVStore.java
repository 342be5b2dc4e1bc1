// Stand-in for the host's Pixelmon IVs, not the host itself: six values from 0 to 31.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.concurrent.ThreadLocalRandom;

public class IVStore {
    private final int[] ivs;

    public IVStore(int[] ivs) {
        this.ivs = ivs.clone();
    }

    public static IVStore createRandomNewIVs() {
        return new IVStore(ThreadLocalRandom.current().ints(6, 0, 32).toArray());
    }

    public void setStat(BattleStatsType stat, int value) {
        ivs[stat.ordinal()] = value;
    }

    public int getStat(BattleStatsType stat) {
        return ivs[stat.ordinal()];
    }

    public void copyIVs(IVStore other) {
        System.arraycopy(other.ivs, 0, ivs, 0, 6);
    }

    /** The six values in stat order (a copy). */
    public int[] getArray() {
        return ivs.clone();
    }
}
