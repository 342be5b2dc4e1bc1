// Stand-in for the host's Pixelmon learnset of a form, not the host itself. The stand-in's species
// data holds no learnsets, so the moveset a form gives is empty.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;

public class Moves {
    /** The moves a Pokemon of this form knows at that level with that ability. */
    public Moveset loadMoveset(int level, Ability ability) {
        return new Moveset();
    }
}
