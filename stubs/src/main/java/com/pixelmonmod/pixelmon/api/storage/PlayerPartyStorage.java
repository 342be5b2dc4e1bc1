// Stand-in for the host's Pixelmon party, not the host itself: six slots of one player.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.pixelmonmod.pixelmon.api.pokedex.Pokedex;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

public class PlayerPartyStorage {
    private final UUID owner;
    private final Pokemon[] slots = new Pokemon[6];

    public PlayerPartyStorage(UUID owner) {
        this.owner = owner;
    }

    /** Puts the Pokemon in the first free slot and makes the player its owner; false when full. */
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                set(i, pokemon);
                return true;
            }
        }
        return false;
    }

    public void set(int slot, Pokemon pokemon) {
        slots[slot] = pokemon;
        if (pokemon != null) {
            pokemon.setOwnerUUID(owner);
        }
    }

    public Pokemon get(int slot) {
        return slots[slot];
    }

    /** The Pokemon in the party, in slot order. */
    public List<Pokemon> getTeam() {
        List<Pokemon> team = new ArrayList<>();
        for (Pokemon p : slots) {
            if (p != null) {
                team.add(p);
            }
        }
        return team;
    }

    /** The species the player has seen and caught. */
    public final Pokedex playerPokedex = new Pokedex();

    public void set(StoragePosition position, Pokemon pokemon) {
        set(position.order, pokemon);
    }

    public Pokemon get(StoragePosition position) {
        return get(position.order);
    }

    /** The six slots, empty ones null. */
    public Pokemon[] getOriginalParty() {
        return slots.clone();
    }

    /** Party Pokemon that can battle: not eggs, not fainted. */
    public int countAblePokemon() {
        return (int) getTeam().stream().filter(p -> !p.isEgg() && !p.isFainted()).count();
    }

    /** The average level of the party's Pokemon that are not eggs; 0 for none. */
    public int getAverageLevel() {
        return (int) getTeam().stream().filter(p -> !p.isEgg()).mapToInt(Pokemon::getPokemonLevel).average().orElse(0);
    }

    /** Brings every Pokemon of the party that is out in a world back into its ball. */
    public void retrieveAll(String reason) {
        for (Pokemon p : getTeam()) {
            PixelmonEntity entity = p.getPixelmonIfExists();
            if (entity != null) {
                entity.func_70106_y();
            }
        }
    }
}
