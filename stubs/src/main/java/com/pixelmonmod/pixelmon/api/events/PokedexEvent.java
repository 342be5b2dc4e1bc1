// Stand-in for the host's Pixelmon Pokedex events, not the host itself.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokedex.Pokedex;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class PokedexEvent extends Event {
    private final Pokedex.Source source;

    protected PokedexEvent(Pokedex.Source source) {
        this.source = source;
    }

    public boolean isCausedByPlayerTrade() {
        return source == Pokedex.Source.TRADE;
    }

    public boolean isCausedBySidemod() {
        return source == Pokedex.Source.SIDEMOD;
    }

    public boolean isCausedByStorageMovement() {
        return source == Pokedex.Source.STORAGE;
    }

    /** Before an entry changes; the new status may be changed. */
    @Cancelable
    public static class Pre extends PokedexEvent {
        private PokedexRegistrationStatus newStatus;

        public Pre(PokedexRegistrationStatus newStatus, Pokedex.Source source) {
            super(source);
            this.newStatus = newStatus;
        }

        public PokedexRegistrationStatus getNewStatus() {
            return newStatus;
        }

        public void setNewStatus(PokedexRegistrationStatus newStatus) {
            this.newStatus = newStatus;
        }
    }
}
