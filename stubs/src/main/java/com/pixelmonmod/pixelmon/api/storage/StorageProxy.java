// Stand-in for the host's Pixelmon storage access, not the host itself.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.ServerPlayerEntity;
import java.nio.file.Paths;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class StorageProxy {
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new ConcurrentHashMap<>();

    public static PlayerPartyStorage getParty(UUID player) {
        // In this stub, a player asked for the first time gets a new empty party, and saved files
        // are never read back, unlike Pixelmon, which loads the saved party.
        return PARTIES.computeIfAbsent(player, PlayerPartyStorage::new);
    }

    public static PlayerPartyStorage getParty(ServerPlayerEntity player) {
        return getParty(player.func_110124_au());
    }

    private static final Map<UUID, PCStorage> PCS = new ConcurrentHashMap<>();

    public static PCStorage getPCForPlayer(UUID player) {
        return PCS.computeIfAbsent(player, PCStorage::new);
    }

    private static final FileSaveAdapter SAVE_ADAPTER = new FileSaveAdapter(Paths.get("world", "data", "pokemon"));

    public static PCStorage getPCForPlayer(ServerPlayerEntity player) {
        return getPCForPlayer(player.func_110124_au());
    }

    public static FileSaveAdapter getSaveAdapter() {
        return SAVE_ADAPTER;
    }

    /** When the overworld is saved, every loaded party and PC is saved too. */
    @SubscribeEvent
    public static void onWorldSave(WorldEvent.Save event) {
        if (event.getWorld().func_234923_W_().func_240901_a_().toString().equals("minecraft:overworld")) {
            PARTIES.values().forEach(SAVE_ADAPTER::save);
            PCS.values().forEach(SAVE_ADAPTER::save);
        }
    }
}
