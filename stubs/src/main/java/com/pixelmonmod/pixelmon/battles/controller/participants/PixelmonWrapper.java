// Stand-in for the host's Pixelmon battle wrapper, not the host itself: a Pokemon as it takes part
// in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import net.minecraft.entity.player.ServerPlayerEntity;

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

    /** Its entity in the world, when it has one. */
    public PixelmonEntity entity;
    private BattleParticipant participant;

    public PixelmonWrapper(BattleParticipant participant, Pokemon pokemon) {
        this(pokemon);
        this.participant = participant;
    }

    /** The side it fights for. */
    public BattleParticipant getParticipant() {
        return participant;
    }

    /** The owner when online, else null. */
    public ServerPlayerEntity getPlayerOwner() {
        return pokemon.getOwnerPlayer();
    }

    public String getOriginalTrainer() {
        return pokemon.getOriginalTrainer();
    }

    public Species getSpecies() {
        return pokemon.getSpecies();
    }

    public int getFriendship() {
        return pokemon.getFriendship();
    }
}
