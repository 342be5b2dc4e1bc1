// Stand-in for the host's Pixelmon Pokedex of one player, not the host itself: the species caught.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import java.util.HashSet;
import java.util.Set;

public class PlayerPokedex {
    private final Set<Integer> caught = new HashSet<>();

    public boolean hasCaught(Species species) {
        return caught.contains(species.getDex());
    }

    /** Marks the species caught. */
    public void setCaught(Species species) {
        caught.add(species.getDex());
    }
}
