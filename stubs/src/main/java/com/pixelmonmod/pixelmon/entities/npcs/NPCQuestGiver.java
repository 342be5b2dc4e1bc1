// Stand-in for the host's Pixelmon chatting NPC, not the host itself.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.entities.npcs.registry.GeneralNPCData;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class NPCQuestGiver extends NPCEntity {
    public static final EntityType<NPCQuestGiver> TYPE = new EntityType<>("pixelmon:npc_quest_giver");

    public NPCQuestGiver(World world) {
        super(TYPE, world);
    }

    /** Takes its kind (and so its looks) from the data. */
    public void init(GeneralNPCData data) {
        setCustomSteveTexture(data.getRandomTexture());
    }
}
