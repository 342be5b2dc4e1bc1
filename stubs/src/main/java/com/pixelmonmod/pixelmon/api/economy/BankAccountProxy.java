// Stand-in for the host's Pixelmon bank access, not the host itself: one account per player.
package com.pixelmonmod.pixelmon.api.economy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.ServerPlayerEntity;

public class BankAccountProxy {
    private static final Map<UUID, BankAccount> ACCOUNTS = new ConcurrentHashMap<>();

    public static BankAccount getBankAccountUnsafe(ServerPlayerEntity player) {
        return ACCOUNTS.computeIfAbsent(player.func_110124_au(), id -> new BankAccount());
    }
}
