// Stand-in for the host's Pixelmon capture events, not the host itself: a ball hits a wild
// Pokemon (StartCapture, cancelable), then the capture fails or succeeds.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class CaptureEvent extends Event {
    private final ServerPlayerEntity player;
    private final PokeBallEntity pokeBall;
    private final PixelmonEntity pokemon;

    protected CaptureEvent(ServerPlayerEntity player, PokeBallEntity pokeBall, PixelmonEntity pokemon) {
        this.player = player;
        this.pokeBall = pokeBall;
        this.pokemon = pokemon;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public PokeBallEntity getPokeBall() {
        return pokeBall;
    }

    public PixelmonEntity getPokemon() {
        return pokemon;
    }

    /** The ball hits; cancelling it stops the capture. */
    @Cancelable
    public static class StartCapture extends CaptureEvent {
        private final CaptureValues captureValues;

        public StartCapture(ServerPlayerEntity player, PokeBallEntity pokeBall, PixelmonEntity pokemon, CaptureValues values) {
            super(player, pokeBall, pokemon);
            this.captureValues = values;
        }

        public CaptureValues getCaptureValues() {
            return captureValues;
        }
    }

    public static class FailedCapture extends CaptureEvent {
        public FailedCapture(ServerPlayerEntity player, PokeBallEntity pokeBall, PixelmonEntity pokemon) {
            super(player, pokeBall, pokemon);
        }
    }

    /** A ball caught the Pokemon; cancelling it lets the Pokemon go. */
    @Cancelable
    public static class SuccessfulCapture extends CaptureEvent {
        public SuccessfulCapture(ServerPlayerEntity player, PokeBallEntity pokeBall, PixelmonEntity pokemon) {
            super(player, pokeBall, pokemon);
        }
    }

    /** What the throw works with: the ball's bonus. */
    public static class CaptureValues {
        private double ballBonus;
        public CaptureValues(double ballBonus) {
            this.ballBonus = ballBonus;
        }

        public double getBallBonus() {
            return ballBonus;
        }

        public void setBallBonus(double ballBonus) {
            this.ballBonus = ballBonus;
        }

        /** The shakes the ball makes before it opens; the stand-in shows no shaking. */
        public void setShakes(int shakes) {
        }
    }
}
