// Stand-in for the host's Pixelmon egg hatching hook, not the host itself: at the end of each
// player tick the hatcher in use ticks that player's party. The host's own hatcher gives every
// egg in the party one step a tick.
package com.pixelmonmod.pixelmon.api.pokemon.hatch;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EggHatcherProxy {
    private static EggHatcher instance = (player, party) -> {
        for (Pokemon p : party.getAll()) {
            if (p != null && p.isEgg()) {
                p.addEggSteps(1, 1);
            }
        }
    };

    public static void setInstance(EggHatcher hatcher) {
        instance = hatcher;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayerEntity player) {
            instance.tick(player, StorageProxy.getParty(player));
        }
    }
}
