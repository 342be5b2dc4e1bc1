// Stand-in for the host's Pixelmon trading NPC, not the host itself: the texture index says which
// look it has.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class NPCTrader extends NPCEntity {
    public static final EntityType<NPCTrader> TYPE = new EntityType<>("pixelmon:npc_trader");

    private int textureIndex;

    public NPCTrader(World world) {
        super(TYPE, world);
    }

    public int getTextureIndex() {
        return textureIndex;
    }

    public void setTextureIndex(int index) {
        textureIndex = index;
    }
}
