// Stand-in for the host's Pixelmon trader NPC, not the host itself: offers one species for
// another.
package com.pixelmonmod.pixelmon.entities.npcs;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import java.util.List;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class NPCTrader extends NPCEntity {
    public static final EntityType<NPCTrader> TYPE = new EntityType<>("pixelmon:npc_trader");

    private Species offer;
    private Species exchange;

    public NPCTrader(World world) {
        super(TYPE, world);
    }

    /** A new random pair: the species offered and the species wanted for it. */
    public void updateTradePair() {
        List<Species> all = PixelmonSpecies.getAll();
        all.removeIf(s -> s.getDex() == 0 || s.isLegendary() || s.isMythical() || s.isUltraBeast());
        offer = RandomHelper.getRandomElementFromList(all);
        exchange = RandomHelper.getRandomElementFromList(all);
    }

    public Species getOffer() {
        return offer;
    }

    public Species getExchange() {
        return exchange;
    }
}
