// Stand-in for the host's Pixelmon trader NPC, not the host itself: offers one species for
// another.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.api.trading.PossibleTradeList;
import com.pixelmonmod.pixelmon.api.trading.TradePair;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class NPCTrader extends NPCEntity {
    public static final EntityType<NPCTrader> TYPE = new EntityType<>("pixelmon:npc_trader");

    private TradePair tradePair;

    public NPCTrader(World world) {
        super(TYPE, world);
    }

    /** A new random pair: the species wanted and the species offered for it. */
    public void updateTradePair() {
        tradePair = PossibleTradeList.getRandomTrade();
    }
}
