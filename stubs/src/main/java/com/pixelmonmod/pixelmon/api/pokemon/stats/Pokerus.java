// Stand-in for the host's Pixelmon Pokerus, not the host itself: infected since when (ms).
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class Pokerus {
    public final long infectedAt;

    public Pokerus(long infectedAt) {
        this.infectedAt = infectedAt;
    }
}
