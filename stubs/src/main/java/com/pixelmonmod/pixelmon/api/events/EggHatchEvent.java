// Stand-in for the host's Pixelmon event posted when an egg hatches, not the host itself: the
// Pokemon is no longer an egg and may still be changed.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraftforge.eventbus.api.Event;

public class EggHatchEvent extends Event {
    private final Pokemon pokemon;

    public EggHatchEvent(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }
}
