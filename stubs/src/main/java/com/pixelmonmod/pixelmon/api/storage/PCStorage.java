// Stand-in for the host's Pixelmon PC, not the host itself: boxes of 30 slots, numbered on from
// box 0 slot 0.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.UUID;

public class PCStorage extends PokemonStorage {
    public static final int BOX_SIZE = 30;

    private final UUID owner;
    private final Pokemon[] slots;

    public PCStorage(UUID owner) {
        this(owner, 30);
    }

    public PCStorage(UUID owner, int boxes) {
        this.owner = owner;
        this.slots = new Pokemon[boxes * BOX_SIZE];
    }

    @Override
    public UUID getUUID() {
        return owner;
    }

    @Override
    public Pokemon[] getAll() {
        return slots.clone();
    }

    @Override
    public void set(int slot, Pokemon pokemon) {
        slots[slot] = pokemon;
        if (pokemon != null) {
            pokemon.setOwnerUUID(owner);
        }
    }

    /** Puts the Pokemon in the first free slot; false when the PC is full. */
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                set(i, pokemon);
                return true;
            }
        }
        return false;
    }
}
