// Stand-in for the host's Pixelmon individual values, not the host itself: six IVs (0-31) in
// BattleStatsType order.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.concurrent.ThreadLocalRandom;

public class IVStore {
    private final int[] ivs;

    public IVStore(int[] ivs) {
        this.ivs = ivs.clone();
    }

    /** Six random IVs. */
    public static IVStore random() {
        int[] ivs = new int[6];
        for (int i = 0; i < ivs.length; i++) {
            ivs[i] = ThreadLocalRandom.current().nextInt(32);
        }
        return new IVStore(ivs);
    }

    /** A copy of the six IVs. */
    public int[] getArray() {
        return ivs.clone();
    }
}
