// Stand-in for the host's Pixelmon PC of one player, not the host itself: the Pokemon stored there.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PCStorage {
    private final UUID owner;
    private final List<Pokemon> pokemon = new ArrayList<>();

    public PCStorage(UUID owner) {
        this.owner = owner;
    }

    /** Stores the Pokemon and makes the player its owner. */
    public boolean add(Pokemon p) {
        p.setOwnerUUID(owner);
        return pokemon.add(p);
    }

    public List<Pokemon> getAll() {
        return pokemon;
    }
}
