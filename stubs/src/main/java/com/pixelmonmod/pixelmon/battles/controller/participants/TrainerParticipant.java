// Stand-in for the host's Pixelmon NPC trainer side of a battle, not the host itself.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import net.minecraft.entity.LivingEntity;

public class TrainerParticipant extends BattleParticipant {
    public final NPCTrainer trainer;

    public TrainerParticipant(NPCTrainer trainer, Pokemon... team) {
        super(team);
        this.trainer = trainer;
    }

    @Override
    public LivingEntity getEntity() {
        return trainer;
    }
}
