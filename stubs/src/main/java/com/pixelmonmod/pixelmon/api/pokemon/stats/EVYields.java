// Stand-in for the host's Pixelmon EV yields, not the host itself: the EVs that beating a Pokemon
// gives, per stat.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class EVYields {
    private final int[] yields;

    public EVYields(int... yields) {
        this.yields = yields.clone();
    }

    /** NONE (a neutral nature's stat) yields nothing. */
    public int getYield(BattleStatsType stat) {
        return stat == BattleStatsType.NONE ? 0 : yields[stat.ordinal()];
    }

    public void addToYield(BattleStatsType stat, int amount) {
        if (stat != BattleStatsType.NONE) {
            yields[stat.ordinal()] += amount;
        }
    }

    public void doubleYields() {
        for (int i = 0; i < yields.length; i++) {
            yields[i] *= 2;
        }
    }

    public int[] toArray() {
        return yields.clone();
    }
}
