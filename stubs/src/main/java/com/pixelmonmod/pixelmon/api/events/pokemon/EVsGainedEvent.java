// Stand-in for the host's Pixelmon event posted before a Pokemon gains EVs, not the host itself;
// handlers may change the yields.
package com.pixelmonmod.pixelmon.api.events.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVYields;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class EVsGainedEvent extends Event {
    public final Pokemon pokemon;
    public final EVStore evStore;
    public final EVYields evYields;

    public EVsGainedEvent(Pokemon pokemon, EVStore evStore, EVYields evYields) {
        this.pokemon = pokemon;
        this.evStore = evStore;
        this.evYields = evYields;
    }
}
