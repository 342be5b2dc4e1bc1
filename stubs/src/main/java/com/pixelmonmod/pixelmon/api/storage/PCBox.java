// Stand-in for the host's Pixelmon PC box, not the host itself: 30 slots.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class PCBox {
    public static final int POKEMON_PER_BOX = 30;
    final Pokemon[] slots = new Pokemon[POKEMON_PER_BOX];

    /** A copy of the slots, empty ones null. */
    public Pokemon[] getAll() {
        return slots.clone();
    }
}
