// Stand-in for the host's Pixelmon egg hatching logic, not the host itself: called once each
// player tick for the player's party.
package com.pixelmonmod.pixelmon.api.pokemon.hatch;

import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import net.minecraft.entity.player.ServerPlayerEntity;

public interface EggHatcher {
    void tick(ServerPlayerEntity player, PlayerPartyStorage party);
}
