// Stand-in for the host's Pixelmon wild side of a battle, not the host itself.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.Arrays;
import net.minecraft.entity.LivingEntity;

public class WildPixelmonParticipant extends BattleParticipant {
    public WildPixelmonParticipant(PixelmonEntity... entities) {
        super(Arrays.stream(entities).map(PixelmonEntity::getPokemon).toArray(Pokemon[]::new));
        for (int i = 0; i < entities.length; i++) {
            allPokemon[i].entity = entities[i];
        }
    }

    @Override
    public LivingEntity getEntity() {
        return allPokemon[0].entity;
    }

    /** The wild Pokemon that fainted (the first one when none has). */
    public PixelmonWrapper getFaintedPokemon() {
        return Arrays.stream(allPokemon).filter(w -> w.getPokemon().isFainted()).findFirst().orElse(allPokemon[0]);
    }
}
