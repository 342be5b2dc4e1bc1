// Stand-in for the host's Pixelmon IV and EV holders, not the host itself: one value per stat, in
// BattleStatsType order; NONE holds nothing (0).
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.Arrays;

public abstract class StatStore {
    protected final int[] values = new int[6];

    public int getStat(BattleStatsType stat) {
        return stat == BattleStatsType.NONE ? 0 : values[stat.ordinal()];
    }

    public void setStat(BattleStatsType stat, int value) {
        if (stat != BattleStatsType.NONE) {
            values[stat.ordinal()] = value;
        }
    }

    /** A copy of the six values. */
    public int[] getArray() {
        return values.clone();
    }

    /** Takes the six values of the array. */
    public void fillFromArray(int[] array) {
        System.arraycopy(array, 0, values, 0, 6);
    }

    public int getTotal() {
        return Arrays.stream(values).sum();
    }
}
