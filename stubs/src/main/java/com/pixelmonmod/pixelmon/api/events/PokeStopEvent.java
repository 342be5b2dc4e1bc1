// Stand-in for the host's Pixelmon PokeStop events, not the host itself: a player uses a PokeStop;
// its cooldown is checked (Pre, Post) and it drops its items.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.blocks.tileentity.PokeStopTileEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class PokeStopEvent extends Event {
    private final ServerPlayerEntity player;
    private final PokeStopTileEntity pokestop;

    protected PokeStopEvent(ServerPlayerEntity player, PokeStopTileEntity pokestop) {
        this.player = player;
        this.pokestop = pokestop;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public PokeStopTileEntity getPokestop() {
        return pokestop;
    }

    public abstract static class CooldownCheck extends PokeStopEvent {
        protected CooldownCheck(ServerPlayerEntity player, PokeStopTileEntity pokestop) {
            super(player, pokestop);
        }

        /** Before the cooldown is checked; a handler may skip the check. */
        public static class Pre extends CooldownCheck {
            private boolean checkCooldown = true;

            public Pre(ServerPlayerEntity player, PokeStopTileEntity pokestop) {
                super(player, pokestop);
            }

            public void setShouldCheckCooldown(boolean check) {
                checkCooldown = check;
            }

            public boolean shouldCheckCooldown() {
                return checkCooldown;
            }
        }

        /** The cooldown check passed: the player gets the PokeStop's rewards. */
        public static class Post extends CooldownCheck {
            public Post(ServerPlayerEntity player, PokeStopTileEntity pokestop) {
                super(player, pokestop);
            }
        }
    }

    public abstract static class Drops extends PokeStopEvent {
        protected Drops(ServerPlayerEntity player, PokeStopTileEntity pokestop) {
            super(player, pokestop);
        }

        /** Before the PokeStop drops its items; cancelling it drops none. */
        @Cancelable
        public static class Pre extends Drops {
            public Pre(ServerPlayerEntity player, PokeStopTileEntity pokestop) {
                super(player, pokestop);
            }
        }
    }
}
