// Stand-in for the host's Pixelmon EVs, not the host itself: six values (HP, Atk, Def, SpA, SpD,
// Spe).
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class EVStore {
    private final int[] evs = new int[6];

    public int getStat(BattleStatsType stat) {
        return evs[stat.ordinal()];
    }

    /** A copy of the six values. */
    public int[] getArray() {
        return evs.clone();
    }

    public void fillFromArray(int[] values) {
        System.arraycopy(values, 0, evs, 0, 6);
    }

    public int getTotal() {
        int total = 0;
        for (int ev : evs) {
            total += ev;
        }
        return total;
    }
}
