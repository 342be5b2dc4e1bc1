// Stand-in for the host's Pixelmon apricorn events, not the host itself.
package com.pixelmonmod.pixelmon.api.events;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class ApricornEvent extends Event {
    private final ServerPlayerEntity player;
    private final World level;
    private final BlockPos pos;

    public ApricornEvent(ServerPlayerEntity player, World level, BlockPos pos) {
        this.player = player;
        this.level = level;
        this.pos = pos;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public World getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** A player picks the apricorns of a tree; the picked stack is what they get. */
    public static class Pick extends ApricornEvent {
        private final ItemStack picked;

        public Pick(ServerPlayerEntity player, World level, BlockPos pos, ItemStack picked) {
            super(player, level, pos);
            this.picked = picked;
        }

        public ItemStack getPickedStack() {
            return picked;
        }
    }
}
