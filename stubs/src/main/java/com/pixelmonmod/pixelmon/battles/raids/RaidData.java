// Stand-in for the host's Pixelmon raid den, not the host itself: its stars.
package com.pixelmonmod.pixelmon.battles.raids;

import net.minecraft.entity.player.ServerPlayerEntity;

public class RaidData {
    private final int stars;

    public RaidData(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    /** A player taking part in the raid. */
    public static class RaidPlayer {
        public final ServerPlayerEntity playerEntity;

        public RaidPlayer(ServerPlayerEntity playerEntity) {
            this.playerEntity = playerEntity;
        }
    }
}
