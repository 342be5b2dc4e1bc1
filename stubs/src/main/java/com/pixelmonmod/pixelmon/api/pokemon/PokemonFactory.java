// Stand-in for the host's Pixelmon Pokemon factory, not the host itself.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.api.registry.RegistryValue;

public class PokemonFactory {
    public static Pokemon create(Species species) {
        return new Pokemon(species);
    }

    public static Pokemon create(RegistryValue<Species> species) {
        return create(species.getValueUnsafe());
    }
}
