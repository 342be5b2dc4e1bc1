// Stand-in for the host's Pixelmon IVs, not the host itself: six values from 0 to 31 (HP, Atk,
// Def, SpA, SpD, Spe) and which of them are hyper trained.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

public class IVStore {
    public static final int MAX_IVS = 31;
    private final int[] ivs = new int[6];
    private final boolean[] hyperTrained = new boolean[6];

    public IVStore(int[] ivs) {
        fillFromArray(ivs);
    }

    /** Six random IVs. */
    public static IVStore createNewIVs() {
        int[] ivs = new int[6];
        for (int i = 0; i < 6; i++) {
            ivs[i] = ThreadLocalRandom.current().nextInt(MAX_IVS + 1);
        }
        return new IVStore(ivs);
    }

    /** Random IVs, three different stats of them 31. */
    public static IVStore createNewIVs3Perfect() {
        IVStore store = createNewIVs();
        List<Integer> stats = new ArrayList<>(List.of(0, 1, 2, 3, 4, 5));
        Collections.shuffle(stats, ThreadLocalRandom.current());
        for (int i = 0; i < 3; i++) {
            store.ivs[stats.get(i)] = MAX_IVS;
        }
        return store;
    }

    public int getStat(BattleStatsType stat) {
        return ivs[stat.ordinal()];
    }

    public void setStat(BattleStatsType stat, int value) {
        ivs[stat.ordinal()] = value;
    }

    /** A copy of the six values. */
    public int[] getArray() {
        return ivs.clone();
    }

    public void fillFromArray(int[] values) {
        System.arraycopy(values, 0, ivs, 0, 6);
    }

    public void copyIVs(IVStore other) {
        fillFromArray(other.ivs);
    }

    public int getTotal() {
        int total = 0;
        for (int iv : ivs) {
            total += iv;
        }
        return total;
    }

    /** The total as a percentage of 186, rounded to the given decimals. */
    public double getPercentage(int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(getTotal() * 100.0 / (6 * MAX_IVS) * scale) / scale;
    }

    public String getPercentageString(int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", getPercentage(decimals));
    }

    public boolean isHyperTrained(BattleStatsType stat) {
        return hyperTrained[stat.ordinal()];
    }

    public void setHyperTrained(BattleStatsType stat, boolean trained) {
        hyperTrained[stat.ordinal()] = trained;
    }
}
