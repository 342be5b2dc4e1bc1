// Stand-in for the host's Pixelmon move tutor events, not the host itself.
package com.pixelmonmod.pixelmon.api.events.npc;

import com.pixelmonmod.pixelmon.entities.npcs.NPCTutor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class NPCTutorEvent extends Event {
    private final NPCTutor npc;
    private final PlayerEntity player;

    public NPCTutorEvent(NPCTutor npc, PlayerEntity player) {
        this.npc = npc;
        this.player = player;
    }

    public NPCTutor getNpc() {
        return npc;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public static class CollectLearnableMoves extends NPCTutorEvent {
        public CollectLearnableMoves(NPCTutor npc, PlayerEntity player) {
            super(npc, player);
        }

        /** Before the tutor lists its moves; cancelling it shows none. */
        @Cancelable
        public static class Pre extends CollectLearnableMoves {
            public Pre(NPCTutor npc, PlayerEntity player) {
                super(npc, player);
            }
        }
    }
}
