// Stand-in for the host's Pixelmon event posted when a player beats a wild Pokemon, not the host
// itself.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class BeatWildPixelmonEvent extends Event {
    public final ServerPlayerEntity player;
    public final WildPixelmonParticipant wpp;

    public BeatWildPixelmonEvent(ServerPlayerEntity player, WildPixelmonParticipant wpp) {
        this.player = player;
        this.wpp = wpp;
    }
}
