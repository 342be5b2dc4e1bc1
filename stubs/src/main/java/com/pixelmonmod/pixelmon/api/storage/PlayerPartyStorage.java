// Stand-in for the host's Pixelmon party, not the host itself: six slots of one player.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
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
        refreshAverageLevel();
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

    /** Values worked out from the party; averageLevel is refreshed whenever a slot changes. */
    public final TransientData transientData = new TransientData();

    public static class TransientData {
        public int averageLevel;
    }

    private void refreshAverageLevel() {
        transientData.averageLevel = (int) getTeam().stream().mapToInt(Pokemon::getPokemonLevel).average().orElse(0);
    }

    /** Every Pokemon of the party that is out in the world goes back into its ball. */
    public void retrieveAll(String cause) {
        for (Pokemon p : getTeam()) {
            p.getPixelmonEntity().filter(PixelmonEntity::func_70089_S).ifPresent(entity -> entity.retrieve(cause));
        }
    }

    public final PlayerPokedex playerPokedex = new PlayerPokedex();

    /** A slot is free. */
    public boolean hasSpace() {
        return getTeam().size() < slots.length;
    }
}
