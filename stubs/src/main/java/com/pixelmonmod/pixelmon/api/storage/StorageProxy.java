// Stand-in for the host's Pixelmon storage access, not the host itself.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.ServerPlayerEntity;

public class StorageProxy {
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new ConcurrentHashMap<>();

    public static PlayerPartyStorage getParty(UUID player) {
        return PARTIES.computeIfAbsent(player, PlayerPartyStorage::new);
    }

    public static PlayerPartyStorage getParty(ServerPlayerEntity player) {
        return getParty(player.func_110124_au());
    }

    private static final Map<UUID, PCStorage> PCS = new ConcurrentHashMap<>();

    public static PCStorage getPCForPlayer(UUID player) {
        return PCS.computeIfAbsent(player, PCStorage::new);
    }

    public static PCStorage getPCForPlayer(ServerPlayerEntity player) {
        return getPCForPlayer(player.func_110124_au());
    }
}
