// Stand-in for the host's Pixelmon battle wrapper, not the host itself: a Pokemon as it takes part
// in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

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

    /** The Pokemon's entity in the world, null for one that has none (a trainer's). */
    public PixelmonEntity entity;
    BattleParticipant participant;

    /** The side it fights for. */
    public BattleParticipant getParticipant() {
        return participant;
    }
}
