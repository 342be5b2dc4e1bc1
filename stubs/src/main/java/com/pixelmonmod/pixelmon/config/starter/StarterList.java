// Stand-in for the host's Pixelmon starter list, not the host itself: the starters a new player
// chooses from; the stand-in's choice screen has no options.
package com.pixelmonmod.pixelmon.config.starter;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.util.List;

public class StarterList {
    private static final List<String> STARTERS = List.of("Bulbasaur", "Charmander", "Squirtle", "Chikorita",
            "Cyndaquil", "Totodile", "Treecko", "Torchic", "Mudkip");

    public static List<Starter> getStarters() {
        return STARTERS.stream().map(name -> new Starter(PixelmonSpecies.get(name).orElseThrow().getValueUnsafe())).toList();
    }

    public static List<String> getOptions() {
        return List.of();
    }

    public static class Starter {
        private final Species species;

        Starter(Species species) {
            this.species = species;
        }

        /** The Pokemon shown on the choice screen, given the options chosen there. */
        public Pokemon getDisplay(boolean[] options) {
            return PokemonFactory.create(species);
        }
    }
}
