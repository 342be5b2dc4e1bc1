// Stand-in for the host's Pixelmon capture events, not the host itself.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class CaptureEvent extends Event {
    private final ServerPlayerEntity player;

    protected CaptureEvent(ServerPlayerEntity player) {
        this.player = player;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    /** A ball caught the Pokemon; cancelling it lets the Pokemon go. */
    @Cancelable
    public static class SuccessfulCapture extends CaptureEvent {
        private final PixelmonEntity pokemon;

        public SuccessfulCapture(ServerPlayerEntity player, PixelmonEntity pokemon) {
            super(player);
            this.pokemon = pokemon;
        }

        public PixelmonEntity getPokemon() {
            return pokemon;
        }
    }
}
