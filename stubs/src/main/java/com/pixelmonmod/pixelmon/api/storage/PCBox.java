// Stand-in for the host's Pixelmon PC box, not the host itself: the slots of one box.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class PCBox {
    private final Pokemon[] slots;

    PCBox(Pokemon[] slots) {
        this.slots = slots;
    }

    /** A copy of the slots, empty ones null. */
    public Pokemon[] getAll() {
        return slots.clone();
    }
}
