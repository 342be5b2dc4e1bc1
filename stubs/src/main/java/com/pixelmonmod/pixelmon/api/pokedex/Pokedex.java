// Stand-in for the host's Pixelmon Pokedex of a player, not the host itself: the species caught.
package com.pixelmonmod.pixelmon.api.pokedex;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Pokedex {
    private final Set<Integer> caught = ConcurrentHashMap.newKeySet();

    public boolean hasCaught(Species species) {
        return caught.contains(species.getDex());
    }

    /** Registers the species as caught. */
    public void setCaught(Species species) {
        caught.add(species.getDex());
    }
}
