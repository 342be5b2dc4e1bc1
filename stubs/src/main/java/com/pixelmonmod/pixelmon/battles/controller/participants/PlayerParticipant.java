// Stand-in for the host's Pixelmon player side of a battle, not the host itself.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerParticipant extends BattleParticipant {
    public final ServerPlayerEntity player;

    public PlayerParticipant(ServerPlayerEntity player, Pokemon... team) {
        super(team);
        this.player = player;
    }

    @Override
    public LivingEntity getEntity() {
        return player;
    }
}
