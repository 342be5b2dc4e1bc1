// Stand-in for the host's Pixelmon event posted when a player talks to an NPC, not the host
// itself; cancelling it keeps the NPC's own chat from opening.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class NPCChatEvent extends Event {
    public final NPCEntity npc;
    public final PlayerEntity player;

    public NPCChatEvent(NPCEntity npc, PlayerEntity player) {
        this.npc = npc;
        this.player = player;
    }
}
