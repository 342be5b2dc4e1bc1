// Stand-in for the host's Pixelmon day care events, not the host itself.
package com.pixelmonmod.pixelmon.api.daycare.event;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class DayCareEvent extends Event {
    private final ServerPlayerEntity player;

    protected DayCareEvent(ServerPlayerEntity player) {
        this.player = player;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    /** The player is about to collect the egg that the two parents made. */
    @Cancelable
    public static class PreCollect extends DayCareEvent {
        private final Pokemon parentOne;
        private final Pokemon parentTwo;
        private final Pokemon childGiven;

        public PreCollect(ServerPlayerEntity player, Pokemon parentOne, Pokemon parentTwo, Pokemon childGiven) {
            super(player);
            this.parentOne = parentOne;
            this.parentTwo = parentTwo;
            this.childGiven = childGiven;
        }

        public Pokemon getParentOne() {
            return parentOne;
        }

        public Pokemon getParentTwo() {
            return parentTwo;
        }

        public Pokemon getChildGiven() {
            return childGiven;
        }
    }
}
