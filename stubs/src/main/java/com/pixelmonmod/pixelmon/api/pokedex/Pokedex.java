// Stand-in for the host's Pixelmon Pokedex of one player, not the host itself. Each change posts
// PokedexEvent.Pre on Pixelmon's bus first; handlers may change the new status or cancel it.
package com.pixelmonmod.pixelmon.api.pokedex;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.PokedexEvent;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import java.util.Map;
import java.util.TreeMap;

public class Pokedex {
    /** Why an entry changes: a Pokemon newly obtained, traded in, given by a mod, or moved in storage. */
    public enum Source { OBTAINED, TRADE, SIDEMOD, STORAGE }

    private final Map<Integer, PokedexRegistrationStatus> entries = new TreeMap<>();

    public PokedexRegistrationStatus get(Species species) {
        return entries.getOrDefault(species.getDex(), PokedexRegistrationStatus.UNKNOWN);
    }

    /** Registers the species; a caught species never falls back to seen. */
    public void set(Species species, PokedexRegistrationStatus status, Source source) {
        PokedexRegistrationStatus old = get(species);
        PokedexEvent.Pre event = new PokedexEvent.Pre(status, source);
        if (Pixelmon.EVENT_BUS.post(event) || old == PokedexRegistrationStatus.CAUGHT) {
            return;
        }
        entries.put(species.getDex(), event.getNewStatus());
    }

    public boolean hasCaught(Species species) {
        return get(species) == PokedexRegistrationStatus.CAUGHT;
    }

    public int countCaught() {
        return (int) entries.values().stream().filter(s -> s == PokedexRegistrationStatus.CAUGHT).count();
    }
}
