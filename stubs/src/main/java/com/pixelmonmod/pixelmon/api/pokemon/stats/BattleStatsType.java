// Stand-in for the host's Pixelmon stats, not the host itself; the order is the order of IV and EV
// arrays.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public enum BattleStatsType {
    HP, ATTACK, DEFENSE, SPECIAL_ATTACK, SPECIAL_DEFENSE, SPEED
}
