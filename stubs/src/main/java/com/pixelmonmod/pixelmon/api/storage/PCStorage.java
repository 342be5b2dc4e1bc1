// Stand-in for the host's Pixelmon PC, not the host itself: one player's boxes.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.UUID;

public class PCStorage {
    private final UUID owner;
    private final PCBox[] boxes = new PCBox[30];
    private int lastBox;

    public PCStorage(UUID owner) {
        this.owner = owner;
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new PCBox();
        }
    }

    public PCBox getBox(int box) {
        return boxes[box];
    }

    /** The box the player looked at last. */
    public int getLastBox() {
        return lastBox;
    }

    public void setLastBox(int box) {
        lastBox = box;
    }

    /** Puts the Pokemon there (null empties the slot) and makes the player its owner. */
    public void set(StoragePosition position, Pokemon pokemon) {
        boxes[position.box].slots[position.order] = pokemon;
        if (pokemon != null) {
            pokemon.setOwnerUUID(owner);
        }
    }

    /** Puts the Pokemon in the first free slot; false when the PC is full. */
    public boolean add(Pokemon pokemon) {
        for (int b = 0; b < boxes.length; b++) {
            for (int i = 0; i < PCBox.POKEMON_PER_BOX; i++) {
                if (boxes[b].slots[i] == null) {
                    set(new StoragePosition(b, i), pokemon);
                    return true;
                }
            }
        }
        return false;
    }

    /** Where the Pokemon is in this PC, or null. */
    public StoragePosition find(Pokemon pokemon) {
        for (int b = 0; b < boxes.length; b++) {
            for (int i = 0; i < PCBox.POKEMON_PER_BOX; i++) {
                if (boxes[b].slots[i] == pokemon) {
                    return new StoragePosition(b, i);
                }
            }
        }
        return null;
    }

    /** Brings every Pokemon of the PC that is out in a world back. */
    public void retrieveAll(String reason) {
        for (PCBox box : boxes) {
            for (Pokemon p : box.slots) {
                PixelmonEntity entity = p == null ? null : p.getPixelmonIfExists();
                if (entity != null) {
                    entity.func_70106_y();
                }
            }
        }
    }
}
