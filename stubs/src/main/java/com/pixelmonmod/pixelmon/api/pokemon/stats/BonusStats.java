// Stand-in for the host's Pixelmon boss stat bonus, not the host itself: a multiplier for each
// stat in BattleStatsType order, and a seventh value the host keeps beside them.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class BonusStats {
    private final int[] values;

    public BonusStats(int hp, int attack, int defence, int specialAttack, int specialDefence, int speed, int extra) {
        this.values = new int[]{hp, attack, defence, specialAttack, specialDefence, speed, extra};
    }

}
