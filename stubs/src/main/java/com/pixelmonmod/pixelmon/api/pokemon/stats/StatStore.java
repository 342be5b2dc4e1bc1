// Stand-in for the host's Pixelmon IV and EV holders, not the host itself: one value per stat, in
// BattleStatsType order.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public abstract class StatStore {
    protected final int[] values = new int[6];

    public int getStat(BattleStatsType stat) {
        return values[stat.ordinal()];
    }

    public void setStat(BattleStatsType stat, int value) {
        values[stat.ordinal()] = value;
    }

    /** A copy of the six values. */
    public int[] getArray() {
        return values.clone();
    }

    /** Takes the six values of the array. */
    public void fillFromArray(int[] array) {
        System.arraycopy(array, 0, values, 0, 6);
    }
}
