// Stand-in for the host's Pixelmon IVs, not the host itself: six values from 0 to 31.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.concurrent.ThreadLocalRandom;

public class IVStore extends StatStore {
    public IVStore(int[] ivs) {
        fillFromArray(ivs);
    }

    /** Six random IVs from 0 to 31. */
    public static IVStore createRandomNewIVs() {
        return new IVStore(ThreadLocalRandom.current().ints(6, 0, 32).toArray());
    }

    public void copyIVs(IVStore other) {
        fillFromArray(other.values);
    }
}
