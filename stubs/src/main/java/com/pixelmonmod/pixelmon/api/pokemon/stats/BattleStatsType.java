// Stand-in for the host's Pixelmon stat kinds, not the host itself; in the order of the species
// data's base stats column.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public enum BattleStatsType {
    HP, ATTACK, DEFENSE, SPECIAL_ATTACK, SPECIAL_DEFENSE, SPEED
}
