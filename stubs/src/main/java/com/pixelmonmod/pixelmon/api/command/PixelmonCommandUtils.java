// Stand-in for the host's Pixelmon command helpers, not the host itself.
package com.pixelmonmod.pixelmon.api.command;

import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PixelmonCommandUtils {
    /** The player's party. */
    public static PlayerPartyStorage getPlayerStorage(ServerPlayerEntity player) {
        return StorageProxy.getParty(player);
    }

    public static PCStorage getComputerStorage(ServerPlayerEntity player) {
        return StorageProxy.getPCForPlayer(player);
    }
}
