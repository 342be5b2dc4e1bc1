// Stand-in for the host's Pixelmon trader NPC, not the host itself: offers one species for
// another (NPCTraderEvent carries the trade).
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class NPCTrader extends NPCEntity {
    public static final EntityType<NPCTrader> TYPE = new EntityType<>("pixelmon:npc_trader");

    public NPCTrader(World world) {
        super(TYPE, world);
    }

    /** Draws a new trade (the species wanted and the species offered); nothing in the project reads a trader's trade back, so the stand-in keeps none. */
    public void updateTradePair() {
    }
}
