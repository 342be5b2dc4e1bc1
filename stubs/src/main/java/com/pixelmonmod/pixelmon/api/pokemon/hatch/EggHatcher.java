// Stand-in for the host's Pixelmon egg hatching logic, not the host itself: called once each
// player tick for the player's party.
package com.pixelmonmod.pixelmon.api.pokemon.hatch;

import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import net.minecraft.entity.player.ServerPlayerEntity;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.List;

public interface EggHatcher {
    void tick(ServerPlayerEntity player, PlayerPartyStorage party);

    /** 2 when a hatched party member has Flame Body, Magma Armor or Steam Engine, else 1. */
    default int getHatchBonus(PlayerPartyStorage party) {
        for (Pokemon p : party.getAll()) {
            if (p != null && !p.isEgg() && p.getAbility() != null
                    && List.of("FlameBody", "MagmaArmor", "SteamEngine").contains(p.getAbility().getName())) {
                return 2;
            }
        }
        return 1;
    }
}
