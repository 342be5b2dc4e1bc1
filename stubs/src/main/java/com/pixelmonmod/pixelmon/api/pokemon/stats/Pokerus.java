// Stand-in for the host's Pixelmon Pokerus, not the host itself: the stand-in spreads none, so a
// Pokemon has none (Pokemon.getPokerus gives null).
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class Pokerus {
}
