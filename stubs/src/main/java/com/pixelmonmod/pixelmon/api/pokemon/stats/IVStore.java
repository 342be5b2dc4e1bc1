// Stand-in for the host's Pixelmon IVs, not the host itself: six values from 0 to 31 and which of
// them are hyper trained.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

public class IVStore extends StatStore {
    private final boolean[] hyperTrained = new boolean[6];

    public IVStore(int[] ivs) {
        fillFromArray(ivs);
    }

    /** Six random IVs from 0 to 31. */
    public static IVStore createRandomNewIVs() {
        return new IVStore(ThreadLocalRandom.current().ints(6, 0, 32).toArray());
    }

    /** Random IVs, three different stats of them 31. */
    public static IVStore createNewIVs3Perfect() {
        IVStore store = createRandomNewIVs();
        List<Integer> stats = new ArrayList<>(List.of(0, 1, 2, 3, 4, 5));
        Collections.shuffle(stats, ThreadLocalRandom.current());
        for (int i = 0; i < 3; i++) {
            store.values[stats.get(i)] = 31;
        }
        return store;
    }

    public void copyIVs(IVStore other) {
        fillFromArray(other.values);
    }

    /** The total as a percentage of 186, rounded to the given decimals. */
    public double getPercentage(int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(getTotal() * 100.0 / 186 * scale) / scale;
    }

    public String getPercentageString(int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", getPercentage(decimals));
    }

    public boolean isHyperTrained(BattleStatsType stat) {
        return stat != BattleStatsType.NONE && hyperTrained[stat.ordinal()];
    }

}
