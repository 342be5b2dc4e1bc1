// Stand-in for the host's Pixelmon storage of one player, not the host itself: numbered slots of
// Pokemon.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public abstract class PokemonStorage {
    /** The player it belongs to. */
    public abstract UUID getUUID();

    /** Every slot in order; an empty slot is null. */
    public abstract Pokemon[] getAll();

    public abstract void set(int slot, Pokemon pokemon);

    /** Puts the Pokemon in the first free slot, the player becoming its owner; false when all are full. */
    public boolean add(Pokemon pokemon) {
        Pokemon[] all = getAll();
        for (int i = 0; i < all.length; i++) {
            if (all[i] == null) {
                set(i, pokemon);
                return true;
            }
        }
        return false;
    }

    /** The slot that the position names here. */
    protected int slotOf(StoragePosition position) {
        return position.order;
    }

    public Pokemon get(StoragePosition position) {
        return getAll()[slotOf(position)];
    }

    /** Puts the Pokemon at the position (null empties it). */
    public void set(StoragePosition position, Pokemon pokemon) {
        set(slotOf(position), pokemon);
    }

    /** Every Pokemon stored here that is out in the world goes back into its ball. */
    public void retrieveAll(String cause) {
        Arrays.stream(getAll()).filter(Objects::nonNull).forEach(p ->
                p.getPixelmonEntity().filter(PixelmonEntity::func_70089_S).ifPresent(entity -> entity.retrieve(cause)));
    }
}
