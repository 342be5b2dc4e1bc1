// Stand-in for the host's Pixelmon base stats of a form, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class BaseStats {
    private final int[] stats;

    /** hp, attack, defence, special attack, special defence, speed */
    public BaseStats(int[] stats) {
        this.stats = stats.clone();
    }

    public int getStat(BattleStatsType type) {
        return stats[type.ordinal()];
    }
}
