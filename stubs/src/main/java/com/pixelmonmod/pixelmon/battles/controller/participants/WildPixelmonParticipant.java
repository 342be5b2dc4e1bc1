// Stand-in for the host's Pixelmon wild Pokemon side of a battle, not the host itself.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import net.minecraft.entity.LivingEntity;

public class WildPixelmonParticipant extends BattleParticipant {
    private final PixelmonEntity entity;

    public WildPixelmonParticipant(PixelmonEntity entity) {
        super(entity.getPokemon());
        this.entity = entity;
        allPokemon[0].entity = entity;
    }

    @Override
    public LivingEntity getEntity() {
        return entity;
    }
}
