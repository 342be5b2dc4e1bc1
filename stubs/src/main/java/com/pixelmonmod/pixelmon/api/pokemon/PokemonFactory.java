// Stand-in for the host's Pixelmon Pokemon factory, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public class PokemonFactory {
    public static Pokemon create(Species species) {
        return new Pokemon(species);
    }
}
