// Stand-in for the host's Pixelmon chatting NPC, not the host itself.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class NPCChatting extends NPCEntity {
    public static final EntityType<NPCChatting> TYPE = new EntityType<>("pixelmon:npc_chatting");

    public NPCChatting(World world) {
        super(TYPE, world);
    }
}
