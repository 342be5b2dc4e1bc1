// Stand-in for the host's Pixelmon battle wrapper, not the host itself: a Pokemon as it takes part
// in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class PixelmonWrapper {
    private final Pokemon pokemon;

    public PixelmonWrapper(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public Pokemon getInnerLink() {
        return pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public int getPokemonLevel() {
        return pokemon.getPokemonLevel();
    }
}
