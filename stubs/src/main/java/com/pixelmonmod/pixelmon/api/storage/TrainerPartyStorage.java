// Stand-in for the host's Pixelmon NPC trainer team, not the host itself: six slots.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

/**
 * In Pixelmon, TrainerPartyStorage extends PartyStorage. This stub stands alone, so it has no add,
 * get or getUUID.
 */
public class TrainerPartyStorage {
    private final Pokemon[] slots = new Pokemon[6];

    /** A copy of the six slots; empty ones are null. */
    public Pokemon[] getAll() {
        return slots.clone();
    }

    public void set(int slot, Pokemon pokemon) {
        slots[slot] = pokemon;
    }
}
