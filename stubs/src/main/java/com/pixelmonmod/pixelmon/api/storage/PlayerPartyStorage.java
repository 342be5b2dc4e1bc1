// Stand-in for the host's Pixelmon party, not the host itself: six slots of one player.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokedex.Pokedex;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.breeding.PlayerDayCare;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class PlayerPartyStorage extends PartyStorage {
    private final UUID owner;
    private final Pokemon[] slots = new Pokemon[6];
    /** Values worked out from the party; averageLevel is refreshed whenever a slot changes. */
    public final TransientData transientData = new TransientData();
    public final Pokedex playerPokedex = new Pokedex();
    private final PlayerDayCare dayCare = new PlayerDayCare();

    public PlayerPartyStorage(UUID owner) {
        this.owner = owner;
    }

    /** Puts the Pokemon in the slot; the owner's Pokedex registers its species as caught. */
    @Override
    public void set(int slot, Pokemon pokemon) {
        slots[slot] = pokemon;
        if (pokemon != null) {
            pokemon.setOwnerUUID(owner);
            playerPokedex.set(pokemon.getSpecies(), PokedexRegistrationStatus.CAUGHT, Pokedex.Source.OBTAINED);
        }
        transientData.averageLevel = getAverageLevel();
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

    /** A slot is free. */
    public boolean hasSpace() {
        return getTeam().size() < slots.length;
    }

    @Override
    public UUID getUUID() {
        return owner;
    }

    @Override
    public Pokemon[] getAll() {
        return slots.clone();
    }

    /** The six slots as they are; an empty slot is null. */
    public Pokemon[] getOriginalParty() {
        return getAll();
    }

    public int countEggs() {
        return (int) Arrays.stream(slots).filter(p -> p != null && p.isEgg()).count();
    }

    public PlayerDayCare getDayCare() {
        return dayCare;
    }

    /** Party Pokemon that can battle: not eggs, not fainted. */
    public int countAblePokemon() {
        return (int) getTeam().stream().filter(p -> !p.isEgg() && !p.isFainted()).count();
    }

    /** The average level of the party's Pokemon that are not eggs; 0 for none. */
    public int getAverageLevel() {
        return (int) getTeam().stream().filter(p -> !p.isEgg()).mapToInt(Pokemon::getPokemonLevel).average().orElse(0);
    }
}
