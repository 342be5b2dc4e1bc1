// Stand-in for the host's Pixelmon Pokedex entry state, not the host itself.
package com.pixelmonmod.pixelmon.api.pokedex;

public enum PokedexRegistrationStatus {
    UNKNOWN, SEEN, CAUGHT
}
