// Stand-in for the host's Pixelmon event posted when a player opens a PokeLoot chest, not the host
// itself; cancelling it stops the chest's own loot.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class PokeLootEvent extends Event {
    public final ServerPlayerEntity player;
    public final PokeChestTileEntity chest;

    public PokeLootEvent(ServerPlayerEntity player, PokeChestTileEntity chest) {
        this.player = player;
        this.chest = chest;
    }

    /** The player opens the chest to claim its loot. */
    public static class Claim extends PokeLootEvent {
        public Claim(ServerPlayerEntity player, PokeChestTileEntity chest) {
            super(player, chest);
        }
    }
}
