// Stand-in for the host's Pixelmon level holder of a Pokemon, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class LevelContainer {
    private final Pokemon pokemon;

    public LevelContainer(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public void setLevel(int level) {
        pokemon.setLevel(level);
    }
}
