// Stand-in for the host's Pixelmon PC, not the host itself: boxes of 30 slots, numbered on from
// box 0 slot 0.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.Arrays;
import java.util.UUID;

public class PCStorage extends PokemonStorage {
    public static final int BOX_SIZE = 30;

    private final UUID owner;
    private final Pokemon[] slots;
    private int lastBox;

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

    @Override
    protected int slotOf(StoragePosition position) {
        return position.box * BOX_SIZE + position.order;
    }

    public PCBox getBox(int box) {
        return new PCBox(Arrays.copyOfRange(slots, box * BOX_SIZE, (box + 1) * BOX_SIZE));
    }

    /** Where the Pokemon is in this PC, or null. */
    public StoragePosition find(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == pokemon) {
                return new StoragePosition(i / BOX_SIZE, i % BOX_SIZE);
            }
        }
        return null;
    }

    /** The box the player looked at last. */
    public int getLastBox() {
        return lastBox;
    }

    public void setLastBox(int box) {
        lastBox = box;
    }
}
