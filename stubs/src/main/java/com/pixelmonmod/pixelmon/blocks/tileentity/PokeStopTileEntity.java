// Stand-in for the host's Pixelmon PokeStop, not the host itself: each player may claim it once
// per cooldown.
package com.pixelmonmod.pixelmon.blocks.tileentity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;

public class PokeStopTileEntity extends TileEntity {
    private final Map<UUID, Long> lastClaim = new ConcurrentHashMap<>();
    private final long cooldownMillis = 5 * 60 * 1000;

    public boolean canClaim(PlayerEntity player) {
        Long last = lastClaim.get(player.func_110124_au());
        return last == null || System.currentTimeMillis() - last >= cooldownMillis;
    }

    /** The player claims the PokeStop now; the cooldown starts. */
    public void claim(PlayerEntity player) {
        lastClaim.put(player.func_110124_au(), System.currentTimeMillis());
    }
}
