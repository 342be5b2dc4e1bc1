// Stand-in for the host's Pixelmon NPC events, not the host itself.
package com.pixelmonmod.pixelmon.api.events.npc;

import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class NPCEvent extends Event {
    public final NPCEntity npc;
    public final PlayerEntity player;

    public NPCEvent(NPCEntity npc, PlayerEntity player) {
        this.npc = npc;
        this.player = player;
    }

    /** A player right-clicks the NPC; cancelling it stops what the NPC would do. */
    @Cancelable
    public static class Interact extends NPCEvent {
        public Interact(NPCEntity npc, PlayerEntity player) {
            super(npc, player);
        }
    }
}
