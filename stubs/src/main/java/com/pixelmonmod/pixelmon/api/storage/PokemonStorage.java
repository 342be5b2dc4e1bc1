// Stand-in for the host's Pixelmon storage of one player, not the host itself: numbered slots of
// Pokemon.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.UUID;

public abstract class PokemonStorage {
    /** The player it belongs to. */
    public abstract UUID getUUID();

    /** Every slot in order; an empty slot is null. */
    public abstract Pokemon[] getAll();

    public abstract void set(int slot, Pokemon pokemon);
}
