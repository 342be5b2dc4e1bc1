// Stand-in for the host's Pixelmon level-up events, not the host itself.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class LevelUpEvent extends Event {
    private final Pokemon pokemon;

    public LevelUpEvent(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    /** Before a Pokemon gains a level; cancelling it keeps the level. */
    @Cancelable
    public static class Pre extends LevelUpEvent {
        public Pre(Pokemon pokemon) {
            super(pokemon);
        }
    }
}
