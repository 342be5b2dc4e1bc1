// Stand-in for the host's Pixelmon event posted when a player beats an NPC trainer, not the host
// itself.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class BeatTrainerEvent extends Event {
    public final ServerPlayerEntity player;
    public final NPCTrainer trainer;

    public BeatTrainerEvent(ServerPlayerEntity player, NPCTrainer trainer) {
        this.player = player;
        this.trainer = trainer;
    }
}
