// Stand-in for the host's Pixelmon throw kinds, not the host itself: at a Pokemon in the world, or
// in a battle.
package com.pixelmonmod.pixelmon.entities.pokeballs;

public enum PokeBallMode {
    WORLD, BATTLE
}
