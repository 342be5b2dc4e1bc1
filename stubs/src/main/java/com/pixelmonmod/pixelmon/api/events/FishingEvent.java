// Stand-in for the host's Pixelmon fishing events, not the host itself.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.Optional;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class FishingEvent extends Event {
    public final ServerPlayerEntity player;

    protected FishingEvent(ServerPlayerEntity player) {
        this.player = player;
    }

    /** The player reels in; optEntity is what was hooked, if anything. */
    public static class Reel extends FishingEvent {
        public final Optional<Entity> optEntity;

        public Reel(ServerPlayerEntity player, Entity hooked) {
            super(player);
            this.optEntity = Optional.ofNullable(hooked);
        }

        public boolean isPokemon() {
            return optEntity.isPresent() && optEntity.get() instanceof PixelmonEntity;
        }
    }
}
