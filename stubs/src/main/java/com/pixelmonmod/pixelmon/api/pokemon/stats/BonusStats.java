// Stand-in for the host's Pixelmon boss stat bonus, not the host itself: a multiplier for each
// stat in BattleStatsType order, and a seventh value the host keeps beside them. The stand-in plays
// no battles out, so it keeps none of them.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class BonusStats {
    public BonusStats(int hp, int attack, int defence, int specialAttack, int specialDefence, int speed, int extra) {
    }
}
