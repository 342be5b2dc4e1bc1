// Stand-in for the host's Pixelmon stat kinds, not the host itself; the order is that of the stat
// arrays.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public enum BattleStatsType {
    HP, ATTACK, DEFENSE, SPECIAL_ATTACK, SPECIAL_DEFENSE, SPEED
}
