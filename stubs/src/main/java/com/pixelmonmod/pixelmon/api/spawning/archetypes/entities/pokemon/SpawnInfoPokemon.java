// Stand-in for the host's Pixelmon Pokemon spawn entry, not the host itself.
package com.pixelmonmod.pixelmon.api.spawning.archetypes.entities.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.spawning.SpawnInfo;

public class SpawnInfoPokemon extends SpawnInfo {
    private final Species species;

    public SpawnInfoPokemon(Species species, float rarity) {
        super(rarity);
        this.species = species;
    }

    public Species getSpecies() {
        return species;
    }
}
