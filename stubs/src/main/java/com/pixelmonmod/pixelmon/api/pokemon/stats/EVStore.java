// Stand-in for the host's Pixelmon EVs, not the host itself; a new Pokemon has none.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class EVStore extends StatStore {
}
