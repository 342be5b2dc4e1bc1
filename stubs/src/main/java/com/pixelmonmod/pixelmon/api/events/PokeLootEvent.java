// Stand-in for the host's Pixelmon PokeLoot chest events, not the host itself; cancelling one
// stops the chest's own loot.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public abstract class PokeLootEvent extends Event {
    public final ServerPlayerEntity player;
    public final PokeChestTileEntity chest;

    protected PokeLootEvent(ServerPlayerEntity player, PokeChestTileEntity chest) {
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
