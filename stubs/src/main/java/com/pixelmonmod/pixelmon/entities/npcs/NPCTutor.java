// Stand-in for the host's Pixelmon move tutor NPC, not the host itself.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class NPCTutor extends NPCEntity {
    public static final EntityType<NPCTutor> TYPE = new EntityType<>("pixelmon:npc_tutor");

    public NPCTutor(World world) {
        super(TYPE, world);
    }
}
